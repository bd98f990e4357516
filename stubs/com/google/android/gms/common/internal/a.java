// Stand-in for the connection client of the vendor's sign-in service SDK (not built here), with
// only the members TaggedHolder uses. g records what was asked of the remote service, so a caller
// can see the request.
package com.google.android.gms.common.internal;

import java.util.Set;

import unnamed.ListenerSlot;

public class a {
    // The scopes this client asks for.
    public Set<String> x;
    // Where connection failures are reported; null drops them.
    public ListenerSlot o;
    public Object askedAccessor;
    public Set<String> askedScopes;

    // Asks for the remote service with the given account accessor and scopes.
    public void g(Object accessor, Set<String> scopes) {
        askedAccessor = accessor;
        askedScopes = scopes;
    }
}
