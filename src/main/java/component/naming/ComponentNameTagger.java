/*
 * Rewrites a Firebase ComponentRegistrar's component list in order, with one output per input.
 * Each component that has a name is rebuilt around a NameTagFactory, which is given that
 * component, its name and 1. Components without a name pass through unchanged.
 */
package component.naming;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

import factory.NameTagFactory;

public final class ComponentNameTagger implements ComponentRegistrarProcessor {

    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        List<Component<?>> newComponents = new ArrayList<>();

        for (Component<?> component : registrar.getComponents()) {
            String name = component.name;
            if (name != null) {
                // Named components get their factory wrapped; everything else is copied as is.
                NameTagFactory factory = new NameTagFactory(component, name, 1);
                // Every field except the factory is copied from the original, so interfaces,
                // dependencies, instantiation, type and published events stay as registered.
                component = new Component<>(name,
                        component.providedInterfaces,
                        component.dependencies,
                        component.instantiation,
                        component.type, factory,
                        component.publishedEvents);
            }
            newComponents.add(component);
        }
        return newComponents;
    }
}
