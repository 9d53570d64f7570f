package adapters;

/**
 * The app's holder of data-binding adapters. The server row's generated binding names it in its
 * "a DataBindingComponent is required" message; the row binds with none of its own, so it holds
 * none.
 */
public final class BindingAdapters {
}
