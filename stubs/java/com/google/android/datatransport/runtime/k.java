// Stand-in for Firebase datatransport's DaggerTransportRuntimeComponent (minified; not served here): the providers a to g.
package com.google.android.datatransport.runtime;

public class k {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
}
