// Stands for kotlin.jvm.internal.DefaultConstructorMarker (the unused last parameter of a synthetic constructor).
package markers;

public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
