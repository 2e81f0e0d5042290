// Stands for the push SDK's route registry that a route push is matched against (the maker's push SDK is not served).
package routes;

public interface RoutesComponent<R> {
    R routes();
}
