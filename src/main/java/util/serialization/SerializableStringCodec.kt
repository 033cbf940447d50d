/*
 * Converts any Serializable value to and from a route string. format writes the value with Java
 * serialization and encodes the bytes with encodeBase64Url. parse decodes with decodeBase64Url and
 * reads one object back, so only strings made by format, with the same classes available,
 * round-trip.
 */
package util.serialization

import app.bundle.Converter
import app.encoding.decodeBase64Url
import app.encoding.encodeBase64Url
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

class SerializableStringCodec : Converter<Serializable> {
    override fun parse(routeStr: String): Serializable {
        return deserialize(routeStr)
    }

    override fun format(value: Serializable): String {
        return serialize(value)
    }

    private fun <T> deserialize(routeStr: String): T {
        val bytes = routeStr.decodeBase64Url()
        ObjectInputStream(ByteArrayInputStream(bytes)).use { inputStream ->
            return inputStream.readObject() as T
        }
    }

    private fun serialize(value: Serializable): String {
        ByteArrayOutputStream().use { byteArrayOutputStream ->
            val outputStream = ObjectOutputStream(byteArrayOutputStream)
            outputStream.writeObject(value)
            // Flushing first matters because ObjectOutputStream buffers data, so reading the array
            // earlier could miss the tail.
            outputStream.flush()
            val bytes = byteArrayOutputStream.toByteArray()

            return bytes.encodeBase64Url()
        }
    }
}
