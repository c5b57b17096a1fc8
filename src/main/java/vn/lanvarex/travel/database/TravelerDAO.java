/*
 * Maps rows of the TB_Traveler SQLite table into Traveler objects. CREATE_TABLE gives the table's
 * schema, COLUMNS fixes the order in which columns are requested, and getParamSetDto reads each
 * cursor column by its position in that order. The constructor opens the writable database
 * inherited from BaseDAO, so findByAll can query at once; the caller closes it through close().
 * Only full-table reads are offered: every row becomes one Traveler, with no filtering or sorting.
 */
package vn.lanvarex.travel.database;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import vn.lanvarex.travel.model.Traveler;

public class TravelerDAO extends BaseDAO {

    private static final String TABLE_NAME = "TB_Traveler";

    private static final String TB_ThuocVung = "Vung";
    private static final String TB_TenThanhPho = "TenThanhPho";
    private static final String TB_TenTraveler = "TenTraveler";
    private static final String TB_DiaChi = "DiaChi";
    private static final String TB_DDLog = "DDLog";
    private static final String TB_DDLat = "DDLat";
    private static final String TB_TieuDe = "TieuDe";
    private static final String TB_HinhAnh = "HinhAnh";
    private static final String TB_NoiDung = "NoiDung";
    private static final String TB_TuVanPhone = "TuVanPhone";
    private static final String TB_DanhGia = "DanhGia";
    private static final String TB_ImgOne = "ImgOne";
    private static final String TB_ImgTwo = "ImgTwo";
    private static final String TB_ImgThree = "ImgThree";
    private static final String TB_Like = "Like";
    private static final String TB_IdYouTuBe = "IdYouTube";
    private static final String TB_TieuDe_en = "TieuDe_en";
    private static final String TB_TieuDe_ja = "TieuDe_ja";
    private static final String TB_TieuDe_ko = "TieuDe_ko";
    private static final String TB_NoiDung_en = "NoiDung_en";
    private static final String TB_NoiDung_ja = "NoiDung_ja";
    private static final String TB_NoiDung_ko = "NoiDUng_ko";
    private static final String TB_VeNguoiLon = "VeNguoiLon";
    private static final String TB_VeTreEm = "VeTreEm";
    private static final String TB_UrlWebsite = "UrlWebsite";
    private static final String TB_UuDai = "UuDai";

    /**
     * Declares 26 columns in the same order as COLUMNS, with no primary key or constraints, so
     * duplicate rows are stored as they are; IF NOT EXISTS leaves an existing table untouched.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
            + "(" + TB_ThuocVung + " TEXT, "
            + TB_TenThanhPho + " TEXT,"
            + TB_TenTraveler + " TEXT,"
            + TB_DiaChi + " TEXT,"
            + TB_DDLog + " TEXT ,"
            + TB_DDLat + " TEXT ,"
            + TB_TieuDe + " TEXT ,"
            + TB_HinhAnh + " TEXT ,"
            + TB_NoiDung + " TEXT ,"
            + TB_TuVanPhone + " TEXT ,"
            + TB_DanhGia + " INTEGER ,"
            + TB_ImgOne + " TEXT ,"
            + TB_ImgTwo + " TEXT ,"
            + TB_ImgThree + " TEXT ,"
            + TB_Like + " INTEGER ,"
            + TB_IdYouTuBe + " TEXT ,"
            + TB_TieuDe_en + " TEXT ,"
            + TB_TieuDe_ja + " TEXT ,"
            + TB_TieuDe_ko + " TEXT ,"
            + TB_NoiDung_en + " TEXT ,"
            + TB_NoiDung_ja + " TEXT ,"
            + TB_NoiDung_ko + " TEXT ,"
            + TB_VeNguoiLon + " TEXT ,"
            + TB_VeTreEm + " TEXT ,"
            + TB_UrlWebsite + " TEXT ,"
            + TB_UuDai + " TEXT"
            + ")";


    /**
     * Order here sets the cursor indices read in getParamSetDto: for example TB_DanhGia is the
     * 11th entry, so it is read with getInt(10). Adding, removing or moving an entry shifts every
     * later index, and getParamSetDto must be changed to match.
     */
    private static final String[] COLUMNS = {
            TB_ThuocVung,
            TB_TenThanhPho,
            TB_TenTraveler,
            TB_DiaChi,
            TB_DDLog,
            TB_DDLat,
            TB_TieuDe,
            TB_HinhAnh,
            TB_NoiDung,
            TB_TuVanPhone,
            TB_DanhGia,
            TB_ImgOne,
            TB_ImgTwo,
            TB_ImgThree,
            TB_Like,
            TB_IdYouTuBe,
            TB_TieuDe_en,
            TB_TieuDe_ja,
            TB_TieuDe_ko,
            TB_NoiDung_en,
            TB_NoiDung_ja,
            TB_NoiDung_ko,
            TB_VeNguoiLon,
            TB_VeTreEm,
            TB_UrlWebsite,
            TB_UuDai


    };

    public TravelerDAO(Context context) {
        super(context);
        // Opens the database during construction so that db is non-null before findByAll runs; it
        // stays open until close() is called on this instance.
        openPrimary();
    }

    // lay du lieu tu cursor
    private Traveler getParamSetDto(Cursor cursor) {
        Traveler traveler = new Traveler();
        // Positions 0 to 14 are trimmed, so those values must not be SQL NULL: getString would
        // return null and the trim call would throw.
        traveler.setVung(cursor.getString(0).trim());
        traveler.setTenThanhPho(cursor.getString(1).trim());
        traveler.setTenTraveler(cursor.getString(2).trim());
        traveler.setDiaChi(cursor.getString(3).trim());
        traveler.setDDLog(cursor.getString(4).trim());
        traveler.setDDLat(cursor.getString(5).trim());
        traveler.setTieuDe(cursor.getString(6).trim());
        traveler.setHinhAnh(cursor.getString(7).trim());
        traveler.setNoiDung(cursor.getString(8).trim());
        traveler.setTuVanPhone(cursor.getString(9).trim());
        // DanhGia and Like (position 14) are INTEGER columns read with getInt, so they are not
        // trimmed.
        traveler.setDanhGia(cursor.getInt(10));
        traveler.setImgOne(cursor.getString(11).trim());
        traveler.setImgTwo(cursor.getString(12).trim());
        traveler.setImgThree(cursor.getString(13).trim());
        traveler.setLike(cursor.getInt(14));
        // From position 15 to 25 the strings are stored exactly as read, with no trim, so null
        // values pass through.
        traveler.setIdYouTube(cursor.getString(15));
        traveler.setTieuDe_en(cursor.getString(16));
        traveler.setTieuDe_ja(cursor.getString(17));
        traveler.setTieuDe_ko(cursor.getString(18));
        traveler.setNoiDung_en(cursor.getString(19));
        traveler.setNoiDung_ja(cursor.getString(20));
        traveler.setNoiDung_ko(cursor.getString(21));
        traveler.setVeNguoiLon(cursor.getString(22));
        traveler.setVeTreEm(cursor.getString(23));
        traveler.setUrlWebsite(cursor.getString(24));
        traveler.setUuDai(cursor.getString(25));

        return traveler;
    }

    // lay tat ca traveler trong bang
    public ArrayList<Traveler> findByAll() {
        // An empty table yields this empty list rather than null.
        ArrayList<Traveler> dtos = new ArrayList<Traveler>();
        // With every selection, grouping and ordering argument null, the query returns all rows in
        // whatever order SQLite yields them.
        Cursor cursor = db.query(TABLE_NAME, COLUMNS, null, null, null, null, null);
        try {
            // The cursor starts before the first row, so the first moveToNext lands on row 0, and
            // the loop ends when it returns false after the last row.
            while (cursor.moveToNext()) {
                Traveler dto = getParamSetDto(cursor);
                dtos.add(dto);
            }
        } finally {
            // Closed after every row has been mapped into the list, or when mapping one throws.
            cursor.close();
        }
        return dtos;
    }

}
