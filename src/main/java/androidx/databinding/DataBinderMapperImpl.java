/*
 * Builds a layout's binding object by reflection from the layout's resource name, and maps a root
 * view tag back to a layout id. getDataBinder turns the entry name into a class in BINDING_PACKAGE
 * and calls its (component, view) constructor. getLayoutId reads the matching int field of the
 * app's R$layout class. Bindings spread over several root views, and BR id names, are answered
 * with null.
 */
package androidx.databinding;

import android.view.View;

import java.lang.reflect.Constructor;
import java.util.Locale;

/**
 * Written by hand in place of the generated mapper that DataBindingUtil instantiates by name.
 * A layout {@code dialog_keep_watch} is bound by {@code com.example.obs.player.databinding
 * .DialogKeepWatchBinding}, whose constructor takes the component and the root view, as the
 * generated classes are named.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String BINDING_PACKAGE = "com.example.obs.player.databinding.";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = view.getResources().getResourceEntryName(layoutId);
        StringBuilder className = new StringBuilder(BINDING_PACKAGE);
        // Each underscore-separated part gets its first letter upper-cased with Locale.ROOT, so
        // dialog_keep_watch becomes DialogKeepWatch and then DialogKeepWatchBinding. Empty parts
        // from doubled or edge underscores add nothing.
        for (String part : name.split("_")) {
            if (!part.isEmpty()) {
                className.append(part.substring(0, 1).toUpperCase(Locale.ROOT)).append(part.substring(1));
            }
        }
        className.append("Binding");
        try {
            Constructor<?> constructor = Class.forName(className.toString())
                    .getConstructor(DataBindingComponent.class, View.class);
            return (ViewDataBinding) constructor.newInstance(component, view);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot bind layout " + name, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Only tags shaped layout/<name>_0 are read: layout/dialog_keep_watch_0 looks up the field
        // dialog_keep_watch. Any other tag, or a name with no such field, gives 0.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        String name = tag.substring("layout/".length(), tag.length() - "_0".length());
        try {
            return Class.forName("com.example.obs.player.R$layout").getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
