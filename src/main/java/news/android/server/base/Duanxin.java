package news.android.server.base;

/**
 * Plain holder for the verification-code reply. Both fields are int, and toString prints them.
 */
public class Duanxin {
    private int phone;
    private int phone_code;

    @Override
    public String toString() {
        return "Duanxin{" +
                "phone=" + phone +
                ", phone_code=" + phone_code +
                '}';
    }

    public int getPhone() { return phone; }

    public void setPhone(int phone) { this.phone = phone; }

    public int getPhone_code() { return phone_code; }

    public void setPhone_code(int phone_code) { this.phone_code = phone_code; }
}
