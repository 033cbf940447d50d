/*
 * Packs values into a growable byte array and unpacks them with a single cursor, so reads must
 * follow the exact order and types of the writes. Ints use four little-endian bytes and longs
 * eight big-endian bytes; chars, floats and enum ordinals reuse the int form. Nullable values
 * carry a flag byte, or a -1 length or ordinal, as the null marker. Most writers return the parcel
 * for chaining.
 */
package com.cyvazo.sdk.common.utils.parcel

internal class Parcel {

    /**
     * Shared cursor for reads and writes; it marks the end of written data and the next byte to
     * read.
     */
    private var position = 0

    private var data: ByteArray

    constructor(size: Int) {
        data = ByteArray(size)
    }

    /**
     * The given array is used as-is, not copied, until a write outgrows it.
     */
    constructor(buffer: ByteArray) {
        this.data = buffer
    }

    @SuppressWarnings("ArrayPrimitive")
    private inline fun ensureCapacity(size: Int) {
        // The check uses >=, so growth starts one byte early. Example: with size 10, position 8
        // and a request for 4, the new size is max(15, 13) = 15, and only the first 8 bytes are
        // copied.
        if (position + size >= data.size) {
            // Grow by half, but at least enough for the requested bytes
            data = ByteArray(maxOf(data.size + data.size / 2, position + size + 1)).also { System.arraycopy(data, 0, it, 0, position) }
        }
    }

    @SuppressWarnings("ArrayPrimitive")
    inline fun readBoolean(): Boolean {
        return data[position++] != 0.toByte()
    }

    inline fun readChar(): Char {
        // Each char takes four bytes, because it goes through the int encoding.
        return readInt().toChar()
    }

    inline fun <reified T : Enum<T>> readEnum(): T {
        // An out-of-range ordinal throws ArrayIndexOutOfBoundsException; reading past the end of
        // data throws the same.
        return enumValues<T>()[readInt()]
    }

    fun readFloat(): Float {
        return Float.fromBits(readInt())
    }

    fun readInt(): Int {
        // Little-endian: the bytes 01 02 00 00 decode to 0x0201 = 513. The and 0xFF stops negative
        // bytes from sign-extending.
        return data[position++].toInt() and 0xFF or
            (data[position++].toInt() and 0xFF shl 8) or
            (data[position++].toInt() and 0xFF shl 16) or
            (data[position++].toInt() and 0xFF shl 24)
    }

    fun readIntArray(): IntArray {
        val intArray = IntArray(readInt()) { readInt() }
        return intArray
    }

    @SuppressWarnings("ArrayPrimitive")
    fun readLong(): Long {
        // Big-endian, which matches writeLong and not the int layout.
        return (data[position++].toLong() and 0xFF).shl(56) or
            (data[position++].toLong() and 0xFF).shl(48) or
            (data[position++].toLong() and 0xFF).shl(40) or
            (data[position++].toLong() and 0xFF).shl(32) or
            (data[position++].toLong() and 0xFF).shl(24) or
            (data[position++].toLong() and 0xFF).shl(16) or
            (data[position++].toLong() and 0xFF).shl(8) or
            (data[position++].toLong() and 0xFF)
    }

    @SuppressWarnings("ArrayPrimitive")
    fun readNullableBoolean(): Boolean? {
        val byte = data[position++]
        return when {
            // Any negative byte reads as null, matching the -1 that writeNullableBoolean stores.
            byte < 0 -> null
            byte == 0.toByte() -> false
            else -> true
        }
    }

    inline fun <reified T : Enum<T>> readNullableEnum(): T? {
        val ordinal = readInt()

        return if (ordinal == -1) {
            null
        } else {
            enumValues<T>()[ordinal]
        }
    }

    fun readNullableFloat(): Float? {
        return readNullableInt()?.let { Float.fromBits(it) }
    }

    fun readNullableInt(): Int? {
        // The flag is written as true or false only, never null, so anything other than true means
        // no value follows.
        return if (readNullableBoolean() == true) {
            readInt()
        } else {
            null
        }
    }

    fun <T> readNullableList(mapper: () -> T): List<T>? {
        val size = readInt()

        // A negative size means the list was null; a size of 0 gives an empty list.
        return if (size >= 0) {
            MutableList(size) { mapper() }
        } else {
            null
        }
    }

    fun readNullableLong(): Long? {
        return if (readNullableBoolean() == true) {
            readLong()
        } else {
            null
        }
    }

    fun <T> readNullableObject(mapper: () -> T): T? {
        return if (readNullableBoolean() == true) {
            mapper()
        } else {
            null
        }
    }

    fun readNullableString(): String? {
        val length = readInt()

        // The length counts chars, each four bytes, and -1 marks null.
        return if (length < 0) {
            null
        } else {
            val chars = CharArray(length) { readChar() }

            String(chars)
        }
    }

    /**
     * Rewinds the cursor, so reading starts again from the beginning or new writes overwrite old
     * data.
     */
    inline fun reset() {
        position = 0
    }

    fun toByteArray(): ByteArray {
        // Only the bytes before the cursor are copied, so after reads this gives the consumed
        // prefix.
        val byteArray = ByteArray(position)

        System.arraycopy(data, 0, byteArray, 0, byteArray.size)

        return byteArray
    }

    @SuppressWarnings("ArrayPrimitive")
    fun writeBoolean(value: Boolean): Parcel {
        ensureCapacity(1)

        data[position++] = if (value) 1 else 0

        return this
    }

    fun writeChar(value: Char): Parcel {
        writeInt(value.code)

        return this
    }

    fun <T : Enum<T>> writeEnum(value: T) {
        writeInt(value.ordinal)
    }

    fun writeFloat(value: Float): Parcel {
        writeInt(value.toBits())

        return this
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    fun writeInt(value: Int): Parcel {
        ensureCapacity(4)

        // Example: 513 (0x0201) is stored as 01 02 00 00.
        data[position++] = (value shr 0).toByte()
        data[position++] = (value shr Byte.SIZE_BITS).toByte()
        data[position++] = (value shr Short.SIZE_BITS).toByte()
        data[position++] = (value shr Int.SIZE_BITS - Byte.SIZE_BITS).toByte()

        return this
    }

    fun writeIntArray(value: IntArray) {
        // Reserves the whole length prefix and all elements at once; writeInt's own checks then
        // find enough room.
        ensureCapacity(value.size * Int.SIZE_BYTES + Int.SIZE_BYTES)

        writeInt(value.size)
        value.forEach { writeInt(it) }
    }

    @SuppressWarnings("ArrayPrimitive")
    fun writeLong(value: Long): Parcel {
        ensureCapacity(8)

        var remaining = value

        // Big-endian: lowest byte goes to the last position
        for (i in 0 until Long.SIZE_BYTES) {
            // Example: 258 (0x0102) fills the eight bytes as 00 00 00 00 00 00 01 02.
            data[position + 7 - i] = (remaining and 0xFFL).toByte()
            remaining = remaining shr Byte.SIZE_BITS
        }
        position += Long.SIZE_BYTES

        return this
    }

    @SuppressWarnings("ArrayPrimitive")
    fun writeNullableBoolean(value: Boolean?): Parcel {
        ensureCapacity(1)

        // The flag byte has three states, unlike writeBoolean, which has two.
        data[position++] = when (value) {
            null -> -1
            false -> 0
            true -> 1
        }

        return this
    }

    fun <T : Enum<T>> writeNullableEnum(value: T?) {
        writeInt(value?.ordinal ?: -1)
    }

    fun writeNullableFloat(value: Float?): Parcel {
        return writeNullableInt(value?.toBits())
    }

    fun writeNullableInt(value: Int?): Parcel {
        if (value != null) {
            // Only true or false is written as the presence flag here, never null.
            writeNullableBoolean(true)
            writeInt(value)
        } else {
            writeNullableBoolean(false)
        }

        return this
    }

    fun <T> writeNullableList(list: List<T>?, mapper: T.() -> Unit): Parcel {
        if (list != null) {
            // Each element is written by the caller's mapper, which must write what the reading
            // mapper reads back.
            writeInt(list.size)
            list.forEach(mapper)
        } else {
            writeInt(-1)
        }

        return this
    }

    fun writeNullableLong(value: Long?): Parcel {
        if (value != null) {
            writeNullableBoolean(true)
            writeLong(value)
        } else {
            writeNullableBoolean(false)
        }

        return this
    }

    fun <T> writeNullableObject(value: T?, mapper: T.() -> Unit): Parcel {
        if (value != null) {
            writeNullableBoolean(true)
            mapper(value)
        } else {
            writeNullableBoolean(false)
        }

        return this
    }

    fun writeNullableString(value: String?): Parcel {
        if (value != null) {
            writeInt(value.length)
            value.forEach { writeChar(it) }
        } else {
            writeInt(-1)
        }

        return this
    }
}
