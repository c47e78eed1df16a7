package news.android.server.base;

/**
 * Plain holder for the verification-code reply: the phone it went to (eleven digits do not fit an
 * int) and the code. toString prints them.
 */
public class Duanxin {
    private String phone;
    private int phone_code;

    @Override
    public String toString() {
        return "Duanxin{" +
                "phone=" + phone +
                ", phone_code=" + phone_code +
                '}';
    }

    public String getPhone() { return phone; }

    public void setPhone(String phone) { this.phone = phone; }

    public int getPhone_code() { return phone_code; }

    public void setPhone_code(int phone_code) { this.phone_code = phone_code; }
}
