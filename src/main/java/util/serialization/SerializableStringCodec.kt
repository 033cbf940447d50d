package util.serialization

import app.bundle.Converter
import app.encoding.UrlEncoder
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
        val bytes = UrlEncoder.decodeBase64Url(routeStr)
        ObjectInputStream(ByteArrayInputStream(bytes)).use { inputStream ->
            return inputStream.readObject() as T
        }
    }

    private fun serialize(value: Serializable): String {
        ByteArrayOutputStream().use { byteArrayOutputStream ->
            val outputStream = ObjectOutputStream(byteArrayOutputStream)
            outputStream.writeObject(value)
            outputStream.flush()
            val bytes = byteArrayOutputStream.toByteArray()

            return UrlEncoder.encodeBase64Url(bytes)
        }
    }
}
