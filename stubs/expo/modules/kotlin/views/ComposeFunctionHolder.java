// Stand-in for the host framework's ComposeFunctionHolder, which is not built here.
// registerComposeHolder needs only the type, to name its generic argument type.
package expo.modules.kotlin.views;

public class ComposeFunctionHolder<T> {
}
