/*
 * Builder named Shortcut that adds capability builders and string entries under fixed keys,
 * chaining each call through the put method's result.
 */
package app.shortcuts;

import builders.BaseBuilder;

public class ShortcutBuilder extends BaseBuilder<ShortcutBuilder>
{
    private CapabilityBuilder[] capabilities;

    public ShortcutBuilder()
    {
        super("Shortcut");
    }

    public ShortcutBuilder withCapabilities(CapabilityBuilder... capabilities)
    {
        this.capabilities = capabilities;
        return putBuilders("capability", capabilities);
    }

    /**
     * Description and label also go through setDescription and setName, while withUrl only stores
     * its string entry.
     */
    public ShortcutBuilder withDescription(String description)
    {
        setDescription(description);
        return putStrings("shortcutDescription", description);
    }

    public ShortcutBuilder withLabel(String label)
    {
        setName(label);
        return putStrings("shortcutLabel", label);
    }

    public ShortcutBuilder withUrl(String url)
    {
        return putStrings("shortcutUrl", url);
    }
}
