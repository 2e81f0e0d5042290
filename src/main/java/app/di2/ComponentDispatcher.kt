/*
 * Keeps at most one AppComponent, stored under the AppComponent class name, so each register call
 * replaces the previous one and getComponent throws until one is registered.
 */
package app.di2

import di.AppComponent

class ComponentDispatcher {
    private val components = mutableMapOf<String, AppComponent>()

    fun register(component: AppComponent) {
        components[AppComponent::class.java.name] = component
    }

    fun getComponent(): AppComponent {
        return components[AppComponent::class.java.name]
                ?: throw IllegalArgumentException("No component for class \"${AppComponent::class.java.simpleName}\" was found")
    }
}
