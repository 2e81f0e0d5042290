// Stands for the file class of the view DSL's createView(Context, int, int), named as the owner of function references.
package z3;

public final class h_2 {
}
