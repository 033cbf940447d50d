/*
 * Converts a Parcelable to and from a route string of the form className@payload, where the
 * payload is the marshalled parcel bytes in Base64Url. format writes the runtime class name and
 * the encoded parcel. parse decodes the bytes back into a Parcel and rebuilds the object through
 * the class's static CREATOR. It takes the class name from the route only when the declared type
 * could have subclasses.
 */
package app.navargs.parcelable

import android.os.BadParcelableException
import android.os.Parcel
import android.os.Parcelable
import app.bundle.Converter
import app.encoding.decodeBase64Url
import app.encoding.encodeBase64Url
import java.lang.reflect.Modifier

internal class DefaultParcelableNavTypeSerializer(private val jClass: Class<out Parcelable>) : Converter<Parcelable> {

    override fun parse(routeStr: String): Parcelable {
        // Destructuring throws if the string has no @, and any parts after the second are ignored.
        val (possibleSubClassName, parcelableString) = routeStr.split("@")
        // Non-final types may hold a subclass, so the concrete class name from the route is used then
        val creator = parcelableCreator(if (jClass.isFinalClass) jClass else loadClass(possibleSubClassName))
        return decodeFromString(parcelableString, creator)
    }

    override fun format(value: Parcelable): String {
        return value.javaClass.name + "@" + encodeToString(value)
    }

    private fun <T> decodeFromString(base64Url: String, creator: Parcelable.Creator<T>): T {
        val bytes = base64Url.decodeBase64Url()
        val parcel = parcelFromBytes(bytes)
        val entity = creator.createFromParcel(parcel)
        parcel.recycle()
        return entity
    }

    private fun loadClass(jClass: String): Class<out Parcelable> {
        // The class is loaded without initialization and checked to be a subtype of the declared
        // type before it is used.
        val loaded = Class.forName(jClass, false, DefaultParcelableNavTypeSerializer::class.java.classLoader)
        if (!this.jClass.isAssignableFrom(loaded)) {
            throw BadParcelableException("$jClass is not a subtype of ${this.jClass.name}")
        }
        return loaded.asSubclass(this.jClass)
    }

    private fun encodeToString(entity: Parcelable): String {
        val parcel = Parcel.obtain()
        entity.writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        parcel.recycle()
        return bytes.encodeBase64Url()
    }

    private fun <T> parcelableCreator(jClass: Class<T>): Parcelable.Creator<T> {
        try {
            // CREATOR is static, so the field is read with a null receiver, and any failure
            // surfaces as BadParcelableException.
            return jClass.getField("CREATOR").get(null) as Parcelable.Creator<T>
        } catch (e: Exception) {
            throw BadParcelableException(e)
        } catch (e: Throwable) {
            throw BadParcelableException(e.message)
        }
    }

    private fun parcelFromBytes(bytes: ByteArray): Parcel {
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        // unmarshall leaves the position at the end, so it is reset for createFromParcel to read
        // from the start.
        parcel.setDataPosition(0)
        return parcel
    }

    /**
     * Interfaces count as non-final, so for them the concrete class always comes from the route.
     */
    private val Class<out Parcelable>.isFinalClass get() = !isInterface && Modifier.isFinal(modifiers)
}
