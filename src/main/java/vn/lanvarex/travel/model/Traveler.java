/*
 * Parcelable value object for one record with twenty-six fields, twenty-four of them strings and
 * two ints, including title and body variants with _en, _ja and _ko suffixes. It is filled either
 * through the all-arguments constructor or the setters. It crosses component boundaries by being
 * flattened with writeToParcel and rebuilt through CREATOR and the Parcel constructor, which must
 * read the fields in exactly the order they were written.
 */
package vn.lanvarex.travel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Traveler implements Parcelable {
    private String Vung;
    private String TenThanhPho;
    private String TenTraveler;
    private String DiaChi;
    private String DDLog;
    /**
     * DDLog and DDLat are held as strings; any numeric parsing is left to callers.
     */
    private String DDLat;
    private String TieuDe;
    private String HinhAnh;
    private String NoiDung;
    private String TuVanPhone;
    /**
     * DanhGia and Like are the only int fields; with the no-argument constructor they default to
     * 0, while every String field defaults to null.
     */
    private int DanhGia;
    private String ImgOne;
    private String ImgTwo;
    private String ImgThree;
    private int Like;
    private String IdYouTube;
    /**
     * The _en, _ja and _ko fields are independent; nothing here falls back from one variant to
     * another or to the unsuffixed TieuDe and NoiDung.
     */
    private String TieuDe_en;
    private String TieuDe_ja;
    private String TieuDe_ko;
    private String NoiDung_en;
    private String NoiDung_ja;
    private String NoiDung_ko;
    private String VeNguoiLon;
    private String VeTreEm;
    private String UrlWebsite;
    private String UuDai;

    /**
     * Meant for use with the setters; all fields start as null or 0.
     */
    public Traveler() {
    }

    /**
     * Assigns each argument to the field of the same name. With long runs of String parameters,
     * swapping two arguments at a call site still compiles, so callers must follow this exact
     * order.
     */
    public Traveler(String Vung, String TenThanhPho, String TenTraveler, String DiaChi, String DDLog, String DDLat,
                    String TieuDe, String HinhAnh, String NoiDung, String TuVanPhone,
                    int DanhGia, String ImgOne, String ImgTwo, String ImgThree, int Like, String IdYouTube,
                    String TieuDe_en, String TieuDe_ja, String TieuDe_ko, String NoiDung_en, String NoiDung_ja,
                    String NoiDung_ko, String VeNguoiLon, String VeTreEm, String UrlWebsite, String UuDai) {
        this.Vung = Vung;
        this.TenThanhPho = TenThanhPho;
        this.TenTraveler = TenTraveler;
        this.DiaChi = DiaChi;
        this.DDLog = DDLog;
        this.DDLat = DDLat;
        this.TieuDe = TieuDe;
        this.HinhAnh = HinhAnh;
        this.NoiDung = NoiDung;
        this.TuVanPhone = TuVanPhone;
        this.DanhGia = DanhGia;
        this.ImgOne = ImgOne;
        this.ImgTwo = ImgTwo;
        this.ImgThree = ImgThree;
        this.Like = Like;
        this.IdYouTube = IdYouTube;
        this.TieuDe_en = TieuDe_en;
        this.TieuDe_ja = TieuDe_ja;
        this.TieuDe_ko = TieuDe_ko;
        this.NoiDung_en = NoiDung_en;
        this.NoiDung_ja = NoiDung_ja;
        this.NoiDung_ko = NoiDung_ko;
        this.VeNguoiLon = VeNguoiLon;
        this.VeTreEm = VeTreEm;
        this.UrlWebsite = UrlWebsite;
        this.UuDai = UuDai;
    }

    public String getVung() {
        return Vung;
    }

    public void setVung(String vung) {
        // The parameter is lowercase, so this unqualified name refers to the field; the same holds
        // for the other setters written without this.
        Vung = vung;
    }

    public String getTenThanhPho() {
        return TenThanhPho;
    }

    public void setTenThanhPho(String tenThanhPho) {
        TenThanhPho = tenThanhPho;
    }

    public String getTenTraveler() {
        return TenTraveler;
    }

    public void setTenTraveler(String tenTraveler) {
        TenTraveler = tenTraveler;
    }

    public String getDiaChi() {
        return DiaChi;
    }

    public void setDiaChi(String diaChi) {
        DiaChi = diaChi;
    }

    public String getDDLog() {
        return DDLog;
    }

    /**
     * Here the parameter has the field's exact name and shadows it, so this. is needed; dropping
     * it would assign the parameter to itself and leave the field unchanged.
     */
    public void setDDLog(String DDLog) {
        this.DDLog = DDLog;
    }

    public String getDDLat() {
        return DDLat;
    }

    public void setDDLat(String DDLat) {
        this.DDLat = DDLat;
    }

    public String getTieuDe() {
        return TieuDe;
    }

    public void setTieuDe(String tieuDe) {
        TieuDe = tieuDe;
    }

    public String getHinhAnh() {
        return HinhAnh;
    }

    public void setHinhAnh(String hinhAnh) {
        HinhAnh = hinhAnh;
    }

    public String getNoiDung() {
        return NoiDung;
    }

    public void setNoiDung(String noiDung) {
        NoiDung = noiDung;
    }

    public String getTuVanPhone() {
        return TuVanPhone;
    }

    public void setTuVanPhone(String tuVanPhone) {
        TuVanPhone = tuVanPhone;
    }

    public int getDanhGia() {
        return DanhGia;
    }

    public void setDanhGia(int danhGia) {
        DanhGia = danhGia;
    }

    public String getImgOne() {
        return ImgOne;
    }

    public void setImgOne(String imgOne) {
        ImgOne = imgOne;
    }

    public String getImgTwo() {
        return ImgTwo;
    }

    public void setImgTwo(String imgTwo) {
        ImgTwo = imgTwo;
    }

    public String getImgThree() {
        return ImgThree;
    }

    public void setImgThree(String imgThree) {
        ImgThree = imgThree;
    }


    public int getLike() {
        return Like;
    }

    public void setLike(int like) {
        Like = like;
    }

    public String getIdYouTube() {
        return IdYouTube;
    }

    public void setIdYouTube(String idYouTube) {
        IdYouTube = idYouTube;
    }

    /**
     * Getters return the stored value as is, so any of these may be null if it was never set.
     */
    public String getTieuDe_en() {
        return TieuDe_en;
    }

    public void setTieuDe_en(String tieuDe_en) {
        TieuDe_en = tieuDe_en;
    }

    public String getTieuDe_ja() {
        return TieuDe_ja;
    }

    public void setTieuDe_ja(String tieuDe_ja) {
        TieuDe_ja = tieuDe_ja;
    }

    public String getTieuDe_ko() {
        return TieuDe_ko;
    }

    public void setTieuDe_ko(String tieuDe_ko) {
        TieuDe_ko = tieuDe_ko;
    }

    public String getNoiDung_en() {
        return NoiDung_en;
    }

    public void setNoiDung_en(String noiDung_en) {
        NoiDung_en = noiDung_en;
    }

    public String getNoiDung_ja() {
        return NoiDung_ja;
    }

    public void setNoiDung_ja(String noiDung_ja) {
        NoiDung_ja = noiDung_ja;
    }

    public String getNoiDung_ko() {
        return NoiDung_ko;
    }

    public void setNoiDung_ko(String noiDung_ko) {
        NoiDung_ko = noiDung_ko;
    }

    public String getVeNguoiLon() {
        return VeNguoiLon;
    }

    public void setVeNguoiLon(String veNguoiLon) {
        VeNguoiLon = veNguoiLon;
    }

    public String getVeTreEm() {
        return VeTreEm;
    }

    public void setVeTreEm(String veTreEm) {
        VeTreEm = veTreEm;
    }

    public String getUrlWebsite() {
        return UrlWebsite;
    }

    public void setUrlWebsite(String urlWebsite) {
        UrlWebsite = urlWebsite;
    }

    public String getUuDai() {
        return UuDai;
    }

    public void setUuDai(String uuDai) {
        UuDai = uuDai;
    }

    /**
     * Writes the twenty-six fields in declaration order; the flags argument is ignored. Null
     * strings are written as null and come back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.Vung);
        parcel.writeString(this.TenThanhPho);
        parcel.writeString(this.TenTraveler);
        parcel.writeString(this.DiaChi);
        parcel.writeString(this.DDLog);
        parcel.writeString(this.DDLat);
        parcel.writeString(this.TieuDe);
        parcel.writeString(this.HinhAnh);
        parcel.writeString(this.NoiDung);
        parcel.writeString(this.TuVanPhone);
        // DanhGia is the eleventh value and is written with writeInt; the reader must call readInt
        // at the same position or every later field shifts.
        parcel.writeInt(this.DanhGia);
        parcel.writeString(this.ImgOne);
        parcel.writeString(this.ImgTwo);
        parcel.writeString(this.ImgThree);
        // Like is the fifteenth value and the second int in the stream.
        parcel.writeInt(this.Like);
        parcel.writeString(this.IdYouTube);
        parcel.writeString(this.TieuDe_en);
        parcel.writeString(this.TieuDe_ja);
        parcel.writeString(this.TieuDe_ko);
        parcel.writeString(this.NoiDung_en);
        parcel.writeString(this.NoiDung_ja);
        parcel.writeString(this.NoiDung_ko);
        parcel.writeString(this.VeNguoiLon);
        parcel.writeString(this.VeTreEm);
        parcel.writeString(this.UrlWebsite);
        parcel.writeString(this.UuDai);

    }

    /**
     * Mirrors writeToParcel field for field; adding a field means inserting a write and a read at
     * the same position in both methods.
     */
    protected Traveler(Parcel in) {
        this.Vung = in.readString();
        this.TenThanhPho = in.readString();
        this.TenTraveler = in.readString();
        this.DiaChi = in.readString();
        this.DDLog = in.readString();
        this.DDLat = in.readString();
        this.TieuDe = in.readString();
        this.HinhAnh = in.readString();
        this.NoiDung = in.readString();
        this.TuVanPhone = in.readString();
        // Reads the int written for DanhGia, matching the eleventh write in writeToParcel.
        this.DanhGia = in.readInt();
        this.ImgOne = in.readString();
        this.ImgTwo = in.readString();
        this.ImgThree = in.readString();
        // Reads Like, matching the second writeInt.
        this.Like = in.readInt();
        this.IdYouTube = in.readString();
        this.TieuDe_en = in.readString();
        this.TieuDe_ja = in.readString();
        this.TieuDe_ko = in.readString();
        this.NoiDung_en = in.readString();
        this.NoiDung_ja = in.readString();
        this.NoiDung_ko = in.readString();
        this.VeNguoiLon = in.readString();
        this.VeTreEm = in.readString();
        this.UrlWebsite = in.readString();
        this.UuDai = in.readString();
    }

    /**
     * Android finds this field by name when rebuilding a Traveler from a Parcel, such as one taken
     * from Intent extras.
     */
    public static final Creator<Traveler> CREATOR = new Creator<Traveler>() {
        @Override
        public Traveler createFromParcel(Parcel source) {
            return new Traveler(source);
        }

        // Returns an array of nulls of the given size, which the framework fills when unparceling
        // arrays of Traveler.
        @Override
        public Traveler[] newArray(int size) {
            return new Traveler[size];
        }
    };

    /**
     * 0 means the parcel holds no file descriptors, which holds here since only strings and ints
     * are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
