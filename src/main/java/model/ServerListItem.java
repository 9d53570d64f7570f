package model;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One row of the server list: the server, whether it is the one in use, the address its ping
 * goes to (null: no ping) and the ping text shown (null until a ping answers, "" when it failed).
 */
public final class ServerListItem {
    public final ServerDetails item;
    public final boolean selected;
    public final String host;
    // Written on the main thread when the row's ping answers.
    public String timeout;

    public ServerListItem(ServerDetails item, boolean selected, String host, String timeout) {
        this.item = item;
        this.selected = selected;
        this.host = host;
        this.timeout = timeout;
    }

    /**
     * Kotlin's default-arguments constructor: bit 8 of mask leaves the timeout at its default,
     * null (no ping answered yet).
     */
    public ServerListItem(ServerDetails item, boolean selected, String host, String timeout, int mask,
                          DefaultConstructorMarker marker) {
        // Example: mask 8 gives null whatever timeout is passed, while mask 0 keeps it. Other mask
        // bits are ignored here.
        this(item, selected, host, (mask & 8) != 0 ? null : timeout);
    }

    public final ServerDetails getItem() {
        return item;
    }

    public final boolean getSelected() {
        return selected;
    }

    public final String getHost() {
        return host;
    }

    public final String getTimeout() {
        return timeout;
    }

    public final void setTimeout(String timeout) {
        this.timeout = timeout;
    }

    // Value equality, so the list's diff rebinds only rows whose contents changed.
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServerListItem)) {
            return false;
        }
        ServerListItem that = (ServerListItem) other;
        // A changed ping text alone makes the row differ, so the row is rebound.
        return selected == that.selected && Objects.equals(item, that.item) && Objects.equals(host, that.host)
                && Objects.equals(timeout, that.timeout);
    }

    @Override
    public int hashCode() {
        return Objects.hash(item, selected, host, timeout);
    }
}
