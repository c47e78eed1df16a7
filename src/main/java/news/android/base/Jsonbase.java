/*
 * An empty public class that declares no fields, methods or constructors.
 */
package news.android.base;

public class Jsonbase {
}
