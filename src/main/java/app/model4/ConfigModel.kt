/*
 * Holds a configuration record with an optional transcoder string and an optional version message,
 * and moves the whole tree through an Android Parcel. ConfigModel writes its own fields and then
 * hands off to VersionMessageModel, which in turn writes each ButtonsModel in its list. Each
 * creator reads the same fields back in the same order, so a writer and its reader must change
 * together. A nullable nested object or list is preceded by an int flag, 0 for null and 1 for
 * present, and a list also writes its size before its elements. Equality and hashing compare every
 * field by value, including the nested models and the button list.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

class ConfigModel(val transcoder: String? = null, var versionMessage: VersionMessageModel? = null) :
  Parcelable {
  companion object {
    @JvmField
    val CREATOR = ConfigModelCreator()
  }

  /**
   * Two configs are equal when both fields are equal by value, so the nested version message and
   * its buttons are compared with their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ConfigModel) return false

    if (transcoder != other.transcoder) return false
    if (versionMessage != other.versionMessage) return false

    return true
  }

  /**
   * Folds the fields with multiplier 31 and counts a null field as 0, so with both fields null the
   * hash is 0. It reads versionMessage, which is a var, so reassigning it changes the hash of an
   * object already held in a hash-based collection.
   */
  override fun hashCode(): Int {
    var result = transcoder?.hashCode() ?: 0
    result = 31 * result + (versionMessage?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ConfigModel(transcoder=$transcoder, versionMessage=$versionMessage)"
  }

  override fun describeContents() = 0

  /**
   * Writes transcoder first, then a presence flag for versionMessage, and the nested record only
   * after flag 1; createFromParcel must read in exactly this order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(transcoder)
    // Copying the var into a local lets the null check smart-cast it for the nested call.
    val message = versionMessage
    if (message == null) {
      writeInt(0)
    } else {
      writeInt(1)
      message.writeToParcel(dest, flags)
    }
  }

  class ConfigModelCreator : Parcelable.Creator<ConfigModel> {
    /**
     * Any nonzero flag counts as present, and the nested record is then read from the parcel's
     * current position.
     */
    override fun createFromParcel(parcel: Parcel) = ConfigModel(
      transcoder = parcel.readString(),
      versionMessage =
        if (parcel.readInt() == 0) null else VersionMessageModel.CREATOR.createFromParcel(parcel)
    )
    override fun newArray(size: Int): Array<ConfigModel?> = arrayOfNulls(size)
  }

  /**
   * Every field is nullable. kind and buttons carry their own presence flags in the parcel, while
   * the strings rely on writeString and readString handling null themselves.
   */
  class VersionMessageModel(
    val backgroundColor: String?,
    val id: String?,
    val image: String?,
    val kind: Int?,
    val maxVersion: String?,
    val message: String?,
    val minVersion: String?,
    val textColor: String?,
    val title: String?,
    val buttons: ArrayList<ButtonsModel>?
  ) :
    Parcelable {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is VersionMessageModel) return false

      if (backgroundColor != other.backgroundColor) return false
      if (id != other.id) return false
      if (image != other.image) return false
      if (kind != other.kind) return false
      if (maxVersion != other.maxVersion) return false
      if (message != other.message) return false
      if (minVersion != other.minVersion) return false
      if (textColor != other.textColor) return false
      if (title != other.title) return false
      if (buttons != other.buttons) return false

      return true
    }

    override fun hashCode(): Int {
      var result = backgroundColor?.hashCode() ?: 0
      result = 31 * result + (id?.hashCode() ?: 0)
      result = 31 * result + (image?.hashCode() ?: 0)
      result = 31 * result + (kind?.hashCode() ?: 0)
      result = 31 * result + (maxVersion?.hashCode() ?: 0)
      result = 31 * result + (message?.hashCode() ?: 0)
      result = 31 * result + (minVersion?.hashCode() ?: 0)
      result = 31 * result + (textColor?.hashCode() ?: 0)
      result = 31 * result + (title?.hashCode() ?: 0)
      result = 31 * result + (buttons?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "VersionMessageModel(backgroundColor=$backgroundColor, id=$id, image=$image, " +
          "kind=$kind, maxVersion=$maxVersion, message=$message, minVersion=$minVersion, " +
          "textColor=$textColor, title=$title, buttons=$buttons)"
    }

    override fun describeContents() = 0

    /**
     * For kind = null and two buttons the stream is three strings, int 0, five strings, int 1, int
     * 2, then four strings for each button.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
      writeString(backgroundColor)
      writeString(id)
      writeString(image)
      if (kind == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(kind)
      }
      writeString(maxVersion)
      writeString(message)
      writeString(minVersion)
      writeString(textColor)
      writeString(title)
      if (buttons == null) {
        writeInt(0)
      } else {
        writeInt(1)
        // The count goes before the elements so the reader can presize the list and loop exactly
        // that many times.
        writeInt(buttons.size)
        for (button in buttons) {
          button.writeToParcel(dest, flags)
        }
      }
    }

    companion object {
      @JvmField
      val CREATOR = VersionMessageModelCreator()
    }

    class VersionMessageModelCreator : Parcelable.Creator<VersionMessageModel> {
      /**
       * Named arguments are evaluated in the order written, which matches writeToParcel;
       * reordering them would read fields from the wrong positions.
       */
      override fun createFromParcel(parcel: Parcel) = VersionMessageModel(
        backgroundColor = parcel.readString(),
        id = parcel.readString(),
        image = parcel.readString(),
        kind = if (parcel.readInt() == 0) null else parcel.readInt(),
        maxVersion = parcel.readString(),
        message = parcel.readString(),
        minVersion = parcel.readString(),
        textColor = parcel.readString(),
        title = parcel.readString(),
        buttons = if (parcel.readInt() == 0) null else {
          val size = parcel.readInt()
          val list = ArrayList<ButtonsModel>(size)
          repeat(size) {
            list.add(ButtonsModel.CREATOR.createFromParcel(parcel))
          }
          list
        }
      )
      override fun newArray(size: Int): Array<VersionMessageModel?> = arrayOfNulls(size)
    }
  }

  /**
   * Four nullable strings are written back to back with no presence flags, because writeString
   * already encodes null.
   */
  class ButtonsModel(
    val color: String?,
    val link: String?,
    val text: String?,
    val textColor: String?
  ) :
    Parcelable {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ButtonsModel) return false

      if (color != other.color) return false
      if (link != other.link) return false
      if (text != other.text) return false
      if (textColor != other.textColor) return false

      return true
    }

    override fun hashCode(): Int {
      var result = color?.hashCode() ?: 0
      result = 31 * result + (link?.hashCode() ?: 0)
      result = 31 * result + (text?.hashCode() ?: 0)
      result = 31 * result + (textColor?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "ButtonsModel(color=$color, link=$link, text=$text, textColor=$textColor)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(color)
      out.writeString(link)
      out.writeString(text)
      out.writeString(textColor)
    }

    /**
     * Reads the four strings in the order writeToParcel writes them.
     */
    class ButtonsModelCreator : Parcelable.Creator<ButtonsModel> {
      override fun createFromParcel(parcel: Parcel): ButtonsModel = ButtonsModel(
        color = parcel.readString(),
        link = parcel.readString(),
        text = parcel.readString(),
        textColor = parcel.readString()
      )
      override fun newArray(size: Int): Array<ButtonsModel?> = arrayOfNulls(size)
    }

    companion object {
      @JvmField
      val CREATOR = ButtonsModelCreator()
    }
  }
}
