package settings;

/**
 * The companion object that several Kotlin classes of the app share under this one name (the
 * emoticon sets' StaticEmoticonType, ContactUsFragment). It holds nothing: the code only reads the
 * instance, which makes sure the owning class is initialized.
 */
public final class EmoticonSettings {
}
