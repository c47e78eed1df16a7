/*
 * Plain holder for a reply with an int code and two strings, user_phone and user_user, each with a
 * getter and setter.
 */
package news.android.server.base;

public class Denglu {
    private int code;
    private String user_phone;
    private String user_user;

    public int getCode() { return code; }

    public void setCode(int code) { this.code = code; }

    public String getUser_phone() { return user_phone; }

    public void setUser_phone(String user_phone) { this.user_phone = user_phone; }

    public String getUser_user() { return user_user; }

    public void setUser_user(String user_user) { this.user_user = user_user; }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null one prints as 'null' between them.
        return "Denglu{" +
                "code=" + code +
                ", user_phone='" + user_phone + '\'' +
                ", user_user='" + user_user + '\'' +
                '}';
    }
}
