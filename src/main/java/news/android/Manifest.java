/*
 * Holds the custom permission string that guards push messages for this application.
 */
package news.android;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.dhw.gjs.permission.JPUSH_MESSAGE";
  }
}
