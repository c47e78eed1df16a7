/*
 * Models the reply to the phoneInfor POST: an int status code plus a DataBean of seven manage_*
 * strings. Both classes override toString to print their fields, so printing the outer object also
 * prints the nested one. The rest is plain field access.
 */
package news.android.server.service.entity;

public class PhoneInfor {

    /**
     * Concatenating data calls DataBean.toString. When data is null, the output reads "data=null".
     */
    @Override
    public String toString() {
        return "PhoneInfor{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }

    /**
     * code : 0
     * data : {"manage_id":"1","manage_app_id":"1","manage_app_name":"1","manage_app_state":"1","manage_app_url1":"测试数据","manage_app_url2":"测试数据","manage_app_type":"1"}
     */

    private int code;
    /**
     * Stays null when nothing sets it, so check getData() before calling its getters.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All seven fields are Strings even though most sample values are digits such as "1". Compare
     * them with equals or parse them, not with numeric operators.
     */
    public static class DataBean {
        /**
         * manage_id : 1
         * manage_app_id : 1
         * manage_app_name : 1
         * manage_app_state : 1
         * manage_app_url1 : 测试数据
         * manage_app_url2 : 测试数据
         * manage_app_type : 1
         */

        private String manage_id;
        private String manage_app_id;
        private String manage_app_name;
        private String manage_app_state;
        private String manage_app_url1;
        private String manage_app_url2;
        private String manage_app_type;

        public String getManage_id() {
            return manage_id;
        }

        public void setManage_id(String manage_id) {
            this.manage_id = manage_id;
        }

        public String getManage_app_id() {
            return manage_app_id;
        }

        public void setManage_app_id(String manage_app_id) {
            this.manage_app_id = manage_app_id;
        }

        public String getManage_app_name() {
            return manage_app_name;
        }

        public void setManage_app_name(String manage_app_name) {
            this.manage_app_name = manage_app_name;
        }

        public String getManage_app_state() {
            return manage_app_state;
        }

        public void setManage_app_state(String manage_app_state) {
            this.manage_app_state = manage_app_state;
        }

        public String getManage_app_url1() {
            return manage_app_url1;
        }

        public void setManage_app_url1(String manage_app_url1) {
            this.manage_app_url1 = manage_app_url1;
        }

        public String getManage_app_url2() {
            return manage_app_url2;
        }

        public void setManage_app_url2(String manage_app_url2) {
            this.manage_app_url2 = manage_app_url2;
        }

        public String getManage_app_type() {
            return manage_app_type;
        }

        public void setManage_app_type(String manage_app_type) {
            this.manage_app_type = manage_app_type;
        }

        /**
         * Wraps each value in single quotes, so manage_id = "1" prints as manage_id='1'. A null
         * field prints as 'null', which looks the same as the text "null".
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "manage_id='" + manage_id + '\'' +
                    ", manage_app_id='" + manage_app_id + '\'' +
                    ", manage_app_name='" + manage_app_name + '\'' +
                    ", manage_app_state='" + manage_app_state + '\'' +
                    ", manage_app_url1='" + manage_app_url1 + '\'' +
                    ", manage_app_url2='" + manage_app_url2 + '\'' +
                    ", manage_app_type='" + manage_app_type + '\'' +
                    '}';
        }
    }
}
