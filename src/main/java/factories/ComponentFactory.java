/*
 * Builds a new Component on each get call. The two sources, the helper and the converter are
 * resolved from their providers at that moment, while the name provider itself is passed through,
 * so the name is not read here. create is a static equivalent of the constructor. newInstance
 * takes the helper and converter as Object and casts them, so a value of the wrong type fails
 * there with ClassCastException.
 */
package factories;

import app.history.sheet.EditHistoryBottomSheet.Factory;
import providers.Provider;
import sources.ComponentSource;

public final class ComponentFactory implements Factory<Component> {
    private final Provider<ComponentConverter> converterProvider;
    private final Provider<ComponentHelper> helperProvider;
    private final Provider<String> nameProvider;
    private final Provider<ComponentSource> primaryProvider;
    private final Provider<ComponentSource> secondaryProvider;

    public ComponentFactory(Provider<ComponentSource> primary, Provider<ComponentSource> secondary, Provider<ComponentHelper> helper, Provider<ComponentConverter> converter, Provider<String> name) {
        this.primaryProvider = primary;
        this.secondaryProvider = secondary;
        this.helperProvider = helper;
        this.converterProvider = converter;
        this.nameProvider = name;
    }

    @Override
    public Component get() {
        return newInstance(this.primaryProvider.get(), this.secondaryProvider.get(), this.helperProvider.get(), this.converterProvider.get(), this.nameProvider);
    }

    public static ComponentFactory create(Provider<ComponentSource> primary, Provider<ComponentSource> secondary, Provider<ComponentHelper> helper, Provider<ComponentConverter> converter, Provider<String> name) {
        return new ComponentFactory(primary, secondary, helper, converter, name);
    }

    public static Component newInstance(ComponentSource primary, ComponentSource secondary, Object helper, Object converter, Provider<String> name) {
        return new Component(primary, secondary, (ComponentHelper) helper, (ComponentConverter) converter, name);
    }
}
