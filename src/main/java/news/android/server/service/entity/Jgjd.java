/*
 * Models one reply from the jgjd request as a status code, an id and a list of DataBean article
 * records, each carrying a nested IdBean. The field names repeat the JSON keys in the sample
 * comments, which is what lets a response body be mapped onto these classes through their getters
 * and setters. No method holds logic beyond reading or writing one field. Fields stay at Java
 * defaults (0 or null) until something sets them.
 */
package news.android.server.service.entity;

import java.util.List;

public class Jgjd {

    /**
     * id : 19
     * code : 0
     * data : [{"op":0,"iiid":334626703,"isred":0,"chan":1000,"authcode":"","dir":"00100000","plid":0,"click":0,
     * "comment":1,"infocls":"4,21","title":"美股收涨 押注减税刺激 三大指数盘初上扬道指最高涨169点","rollimportentnew":"","importentnew":"",
     * 		"path":1,"author":"","keyword":"","makedate":"2017-10-27 12:40:00","timestamp":1509079200,"makeman":"",
     * 		"listdate":"","leaderette":"","channum":"64","papermediasource":"","detail":"","pcinfourl":"","mport":"","mobile":"","imgurl":"https:----mimg.jrjimg.cn---2017-10-27---6---334626703---80.jpg",
     * 		"picthumb":"http:----mimgthumb.jrjimg.cn---2017-10-27---6---334626703---i.jpg","chancls":",64,67,","apptop":0,"infourl":"http:----stock.jrj.com.cn---2017---10---27---0276.shtml","minfourl":"",
     * 		"isblod":0,"newstype":0,"_id":{"$oid":"59f354d02f6dda32008b6293"}}]
     */

    private int code;
    /**
     * The sample carries 19 here. Like code, it is a primitive int, so a reply without this key
     * reads as 0 rather than null.
     */
    private int id;
    /**
     * Holds one element per article. It stays null, not empty, when nothing sets it, so check
     * before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every later caller of
     * getData.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One article record. Only keys with a matching field are kept: the sample keys chan,
     * authcode, dir, mport and mobile have no field here, so their values are not held by this
     * class.
     */
    public static class DataBean {
        /**
         * op : 0
         * iiid : 334626703
         * isred : 0
         * chan : 1000
         * authcode :
         * dir : 00100000
         * plid : 0
         * click : 0
         * comment : 1
         * infocls : 4,21
         * title : 美股收涨 押注减税刺激 三大指数盘初上扬道指最高涨169点
         * rollimportentnew :
         * importentnew :
         * path : 1
         * author :
         * keyword :
         * makedate : 2017-10-27 12:40:00
         * timestamp : 1509079200
         * makeman :
         * listdate :
         * leaderette :
         * channum : 64
         * papermediasource :
         * detail :
         * pcinfourl :
         * mport :
         * mobile :
         * imgurl : https:----mimg.jrjimg.cn---2017-10-27---6---334626703---80.jpg
         * picthumb : http:----mimgthumb.jrjimg.cn---2017-10-27---6---334626703---i.jpg
         * chancls : ,64,67,
         * apptop : 0
         * infourl : http:----stock.jrj.com.cn---2017---10---27---0276.shtml
         * minfourl :
         * isblod : 0
         * newstype : 0
         * _id : {"$oid":"59f354d02f6dda32008b6293"}
         */

        private int op;
        /**
         * An int, whose largest value is 2,147,483,647. That holds the sample's 334626703.
         */
        private int iiid;
        private int isred;
        private int click;
        private int comment;
        /**
         * Kept as raw text with comma-separated parts, as in the sample's "4,21". Nothing here
         * splits it into numbers.
         */
        private String infocls;
        private String title;
        private String rollimportentnew;
        private String importentnew;
        private int path;
        private String author;
        private String keyword;
        private String makedate;
        /**
         * The only long among the numeric fields, so values past the int range still fit.
         */
        private long timestamp;
        private String makeman;
        private String listdate;
        private String leaderette;
        /**
         * Stored as a String even though the sample value is digits ("64"). Compare it as text or
         * parse it explicitly.
         */
        private String channum;
        private String papermediasource;
        private String detail;
        private String pcinfourl;
        private String imgurl;
        private String picthumb;
        /**
         * The sample value ",64,67," has a leading and a trailing comma. String.split(",") on it
         * gives ["", "64", "67"]: Java drops the trailing empty string but keeps the leading one.
         */
        private String chancls;
        private int apptop;
        private String infourl;
        private String minfourl;
        private int isblod;
        private int newstype;
        /**
         * The nested "_id" object. The field name keeps the underscore so it matches the key.
         */
        private IdBean _id;
        private int plid;
        /**
         * Declared with a wildcard element type, so items come back as whatever objects the
         * mapping produced. The key does not appear in the sample.
         */
        private List<?> infostocks;

        public IdBean get_id() {
            return _id;
        }

        public void set_id(IdBean _id) {
            this._id = _id;
        }

        public int getIiid() {
            return iiid;
        }

        public void setIiid(int iiid) {
            this.iiid = iiid;
        }

        public int getClick() {
            return click;
        }

        public void setClick(int click) {
            this.click = click;
        }

        public int getComment() {
            return comment;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getRollimportentnew() {
            return rollimportentnew;
        }

        public void setRollimportentnew(String rollimportentnew) {
            this.rollimportentnew = rollimportentnew;
        }

        public String getPapermediasource() {
            return papermediasource;
        }

        public void setPapermediasource(String papermediasource) {
            this.papermediasource = papermediasource;
        }

        public String getPcinfourl() {
            return pcinfourl;
        }

        public void setPcinfourl(String pcinfourl) {
            this.pcinfourl = pcinfourl;
        }

        public String getImportentnew() {
            return importentnew;
        }

        public void setImportentnew(String importentnew) {
            this.importentnew = importentnew;
        }

        public String getMakeman() {
            return makeman;
        }

        public void setMakeman(String makeman) {
            this.makeman = makeman;
        }

        public String getLeaderette() {
            return leaderette;
        }

        public void setLeaderette(String leaderette) {
            this.leaderette = leaderette;
        }

        public int getPath() {
            return path;
        }

        public void setPath(int path) {
            this.path = path;
        }

        public String getMakedate() {
            return makedate;
        }

        public void setMakedate(String makedate) {
            this.makedate = makedate;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public String getListdate() {
            return listdate;
        }

        public void setListdate(String listdate) {
            this.listdate = listdate;
        }

        public String getChannum() {
            return channum;
        }

        public void setChannum(String channum) {
            this.channum = channum;
        }

        public String getInfocls() {
            return infocls;
        }

        public void setInfocls(String infocls) {
            this.infocls = infocls;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getPicthumb() {
            return picthumb;
        }

        public void setPicthumb(String picthumb) {
            this.picthumb = picthumb;
        }

        public int getApptop() {
            return apptop;
        }

        public void setApptop(int apptop) {
            this.apptop = apptop;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getInfourl() {
            return infourl;
        }

        public void setInfourl(String infourl) {
            this.infourl = infourl;
        }

        public String getMinfourl() {
            return minfourl;
        }

        public void setMinfourl(String minfourl) {
            this.minfourl = minfourl;
        }

        public int getIsblod() {
            return isblod;
        }

        public void setIsblod(int isblod) {
            this.isblod = isblod;
        }

        public int getIsred() {
            return isred;
        }

        public void setIsred(int isred) {
            this.isred = isred;
        }

        public int getNewstype() {
            return newstype;
        }

        public void setNewstype(int newstype) {
            this.newstype = newstype;
        }

        public String getChancls() {
            return chancls;
        }

        public void setChancls(String chancls) {
            this.chancls = chancls;
        }

        /**
         * Wraps the single "$oid" key. Because "$" is legal in Java identifiers, the field and
         * accessor names can carry the key unchanged.
         */
        public static class IdBean {
            /**
             * $oid : 59f354d02f6dda32008b6293
             */

            private String $oid;

            public String get$oid() {
                return $oid;
            }

            public void set$oid(String $oid) {
                this.$oid = $oid;
            }
        }

        public int getPlid() {
            return plid;
        }

        public void setPlid(int plid) {
            this.plid = plid;
        }

        public int getOp() {
            return op;
        }

        public void setOp(int op) {
            this.op = op;
        }



        /**
         * Because of the wildcard type, callers must cast elements before using them as anything
         * more specific than Object.
         */
        public List<?> getInfostocks() {
            return infostocks;
        }

        public void setInfostocks(List<?> infostocks) {
            this.infostocks = infostocks;
        }
    }
}
