/*
 * Holds process-wide records and constants plus stateless helpers shared by the app's modules.
 * _process_globals creates the shared records and sets the constants, and
 * _readdataconnectionstring fills a _strconnect from key=value lines in an asset file. The other
 * helpers cover string and number conversions, fixed-width text columns and number formatting for
 * printed output, rounded-corner bitmaps, and sale-line amounts computed exactly with BigDecimal
 * from a price, a quantity and an integer VAT rate.
 */
package b4a.shoptraders2020;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class globvar {
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Connection settings filled by _readdataconnectionstring; any key missing from the file leaves
 * its field empty.
 */
public static class _strconnect{
public boolean IsInitialized;
public String gHost = "";
public String gPort = "";
public String gDbase = "";
public String gUser = "";
public String gPassword = "";
public void Initialize() {
IsInitialized = true;
gHost = "";
gPort = "";
gDbase = "";
gUser = "";
gPassword = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _varuser{
public boolean IsInitialized;
public String gID = "";
public String gUser = "";
public String gPassword = "";
public String gActivity = "";
public void Initialize() {
IsInitialized = true;
gID = "";
gUser = "";
gPassword = "";
gActivity = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _varuserlist{
public boolean IsInitialized;
public String gID = "";
public String gUser = "";
public String gPassword = "";
public void Initialize() {
IsInitialized = true;
gID = "";
gUser = "";
gPassword = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _idnameclient{
public boolean IsInitialized;
public String gID = "";
public String gName = "";
public String Class = "";
public String Nipt = "";
public String Adresa = "";
public String Tel = "";
public void Initialize() {
IsInitialized = true;
gID = "";
gName = "";
Class = "";
Nipt = "";
Adresa = "";
Tel = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _stringthree{
public boolean IsInitialized;
public String id = "";
public String emermbiemer = "";
public String classclient = "";
public String nipt = "";
public String adresa = "";
public String tel = "";
public void Initialize() {
IsInitialized = true;
id = "";
emermbiemer = "";
classclient = "";
nipt = "";
adresa = "";
tel = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _twostrings{
public boolean IsInitialized;
public String desc1 = "";
public String desc2 = "";
public void Initialize() {
IsInitialized = true;
desc1 = "";
desc2 = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _varlistcategory{
public boolean IsInitialized;
public String gID = "";
public String gName = "";
public String gPortPrinter = "";
public void Initialize() {
IsInitialized = true;
gID = "";
gName = "";
gPortPrinter = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _recorditem{
public boolean IsInitialized;
public String id = "";
public String barcode = "";
public String emertimi = "";
public String cmimhyrje = "";
public String cmimdalje = "";
public String TEMP_cmimdalje = "";
public String sasia = "";
public String tvsh = "";
public String kategoria = "";
public String njesia = "";
public String typeitem = "";
public double quantity;
public void Initialize() {
IsInitialized = true;
id = "";
barcode = "";
emertimi = "";
cmimhyrje = "";
cmimdalje = "";
TEMP_cmimdalje = "";
sasia = "";
tvsh = "";
kategoria = "";
njesia = "";
typeitem = "";
quantity = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _orderheader{
public boolean IsInitialized;
public String idfatura = "";
public String data = "";
public String ora = "";
public String klientid = "";
public String klientname = "";
public String shitesi = "";
public String status = "";
public String deleted = "";
public void Initialize() {
IsInitialized = true;
idfatura = "";
data = "";
ora = "";
klientid = "";
klientname = "";
shitesi = "";
status = "";
deleted = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _orderlines{
public boolean IsInitialized;
public String idfatura = "";
public String idartikulli = "";
public String barcode = "";
public String emertimi = "";
public String cmimhyrje = "";
public String cmimdalje = "";
public String sasia = "";
public String njesia = "";
public String kategoria = "";
public String tvsh = "";
public String uljeperq = "";
public String vleradalje = "";
public void Initialize() {
IsInitialized = true;
idfatura = "";
idartikulli = "";
barcode = "";
emertimi = "";
cmimhyrje = "";
cmimdalje = "";
sasia = "";
njesia = "";
kategoria = "";
tvsh = "";
uljeperq = "";
vleradalje = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _shitja{
public boolean IsInitialized;
public String idFatura = "";
public String idartikulli = "";
public String barcode = "";
public String emertimi = "";
public String cmimhyrje = "";
public String cmimdalje = "";
public String uljeperq = "";
public String sasia = "";
public String tvsh = "";
public String kategoria = "";
public String vlerahyrjepatvsh = "";
public String vlerahyrjetvsh = "";
public String vlerahyrje = "";
public String vleradaljepatvsh = "";
public String vleradaljetvsh = "";
public String vleradalje = "";
public String kase = "";
public String data = "";
public String ora = "";
public String klientid = "";
public String klientname = "";
public String njesia = "";
public String shitesi = "";
public int Status;
public int Delete;
public void Initialize() {
IsInitialized = true;
idFatura = "";
idartikulli = "";
barcode = "";
emertimi = "";
cmimhyrje = "";
cmimdalje = "";
uljeperq = "";
sasia = "";
tvsh = "";
kategoria = "";
vlerahyrjepatvsh = "";
vlerahyrjetvsh = "";
vlerahyrje = "";
vleradaljepatvsh = "";
vleradaljetvsh = "";
vleradalje = "";
kase = "";
data = "";
ora = "";
klientid = "";
klientname = "";
njesia = "";
shitesi = "";
Status = 0;
Delete = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static final String _connectionfile = "connection.txt";
/**
 * These records stay null until _process_globals creates them, so code that runs before
 * main.initializeProcessGlobals sees null.
 */
public static mysql.mysqlhandler _gmysqlhandler = null;
public static _strconnect _strconnectmysql = null;
public static _varuser _globaluser = null;
public static _idnameclient _globalidnameclient = null;
public static String _gtitleprog = "";
public static String _gcompanyaddress1 = "";
public static String _gcompanyaddress2 = "";
public static String _gcompanyaddress3 = "";
public static String _globaliddevice = "";
public static String _gk = "";
public static String _gd = "";
public static String _const_401 = "";
public static String _const_411 = "";
public static String _gsimbolqera = "";
public static String _gshfaqjecmimblerjeneartikujtperdorim = "";
public static String _process_globals() throws Exception{
_gmysqlhandler = new mysql.mysqlhandler();
_strconnectmysql = new _strconnect();
_strconnectmysql.Initialize();
_globaluser = new _varuser();
_globaluser.Initialize();
_globalidnameclient = new _idnameclient();
_globalidnameclient.Initialize();
_gtitleprog = "ShopTraders 2020";
_gcompanyaddress1 = "ShopTraders 2020";
_gcompanyaddress2 = "Rruga e Kavajes";
_gcompanyaddress3 = "Tirane";
_globaliddevice = "1";
// account side of a cash voucher: receipt (arketim) credits the account, payment (pagese) debits it
_gk = "K";
_gd = "D";
_const_401 = "401";
_const_411 = "411";
// marker in a category name for rented articles (qera); with the flag "0" their purchase price is not kept on a sale
_gsimbolqera = "QERA";
_gshfaqjecmimblerjeneartikujtperdorim = "1";
return "";
}
public static _strconnect _readdataconnectionstring(anywheresoftware.b4a.BA _ba) throws Exception{
_strconnect _conn = null;
InputStream _in = null;
BufferedReader _reader = null;
String _line = "";
String _key = "";
String _value = "";
int _pos = 0;
_conn = new _strconnect();
_conn.Initialize();
// Falls back to the application context when no BA or BA context is given; if neither exists, the
// empty record is returned and no asset is read.
android.content.Context _context = (_ba != null && _ba.context != null) ? _ba.context : BA.applicationContext;
if (_context == null) {
BA.LogInfo("globvar: no context to read " + _connectionfile);
return _conn;
}
try {
_in = _context.getAssets().open(_connectionfile);
_reader = new BufferedReader(new InputStreamReader(_in, "UTF-8"));
while ((_line = _reader.readLine()) != null) {
_line = _line.trim();
// Skips blank lines, lines starting with # or ;, and (below) lines with no '='.
if (_line.length() == 0 || _line.startsWith("#") || _line.startsWith(";")) {
continue;
}
_pos = _line.indexOf('=');
if (_pos < 0) {
continue;
}
// Splits at the first '=', so a value may itself contain '='. Keys are trimmed and lowercased,
// values only trimmed: ' Port = 1234 ' sets gPort to "1234". Unknown keys are ignored, and a
// repeated key keeps its last value.
_key = _line.substring(0, _pos).trim().toLowerCase(BA.cul);
_value = _line.substring(_pos + 1).trim();
if (_key.equals("host")) {
_conn.gHost = _value;
} else if (_key.equals("port")) {
_conn.gPort = _value;
} else if (_key.equals("database")) {
_conn.gDbase = _value;
} else if (_key.equals("user")) {
_conn.gUser = _value;
} else if (_key.equals("password")) {
_conn.gPassword = _value;
}
}
} catch (java.io.IOException e) {
// A missing file or a read error is only logged; fields read before the error keep their values
// and the rest stay empty.
BA.LogInfo("globvar: cannot read " + _connectionfile + ": " + e);
} finally {
// Closing the reader also closes the stream it wraps, so one close is enough.
if (_reader != null) {
_reader.close();
} else if (_in != null) {
_in.close();
}
}
return _conn;
}
public static String _texttobinary(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
StringBuilder _sb = new StringBuilder();
String _bits = "";
// Each char becomes its binary digits left-padded with zeros to eight, so 'A' (65) gives 01000001;
// chars above 255 keep all their digits, which is more than eight.
for (int _i = 0; _i < _text.length(); _i++) {
_bits = Integer.toBinaryString(_text.charAt(_i));
for (int _j = _bits.length(); _j < 8; _j++) {
_sb.append('0');
}
_sb.append(_bits);
}
return _sb.toString();
}
/**
 * Returns a 1-based position of the first match, or 0 when there is no match or either argument is
 * null; an empty _find gives 1.
 */
public static int _instr(anywheresoftware.b4a.BA _ba,String _text,String _find) throws Exception{
if (_text == null || _find == null) {
return 0;
}
return _text.indexOf(_find) + 1;
}
/**
 * Takes a 1-based substring. A _start below 1 counts as 1, and the end is clamped to the text, so
 * ("abcdef", 3, 10) gives "cdef". The result is empty when the start is past the end or _length is
 * 0 or less, and the long sum keeps _from + _length from overflowing.
 */
public static String _mid(anywheresoftware.b4a.BA _ba,String _text,int _start,int _length) throws Exception{
int _from = 0;
int _to = 0;
_from = Math.max(_start - 1, 0);
if (_from >= _text.length() || _length <= 0) {
return "";
}
_to = (int) Math.min((long) _from + _length, _text.length());
return _text.substring(_from, _to);
}
public static int _len(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
return _text.length();
}
/**
 * Parses a number written with '.' or ',' as the decimal mark after removing spaces; null, empty
 * or unparseable text gives 0.
 */
public static double _cdbl(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
String _s = "";
int _dot = 0;
int _comma = 0;
if (_text == null) {
return 0;
}
_s = _text.trim().replace(" ", "");
if (_s.length() == 0) {
return 0;
}
_dot = _s.lastIndexOf('.');
_comma = _s.lastIndexOf(',');
if (_dot >= 0 && _comma >= 0) {
// both marks: the last one is the decimal mark, the other groups thousands
if (_dot > _comma) {
_s = _s.replace(",", "");
} else {
_s = _s.replace(".", "").replace(',', '.');
}
} else if (_comma >= 0) {
// With commas only, a single comma is the decimal mark ("12,5" gives 12.5) and several are group
// marks ("1,234,567" gives 1234567).
if (_s.indexOf(',') == _comma) {
_s = _s.replace(',', '.');
} else {
_s = _s.replace(",", "");
}
} else if (_dot >= 0 && _s.indexOf('.') != _dot) {
_s = _s.replace(".", "");
}
try {
return Double.parseDouble(_s);
} catch (NumberFormatException e) {
return 0;
}
}
public static String _cstr(anywheresoftware.b4a.BA _ba,Object _value) throws Exception{
if (_value == null) {
return "";
}
// Double and Float go through BA.NumberToString, and every other value goes through
// String.valueOf.
if (_value instanceof Double || _value instanceof Float) {
return BA.NumberToString(((Number) _value).doubleValue());
}
return String.valueOf(_value);
}
/**
 * Parses with _cdbl, then rounds half up: "2,5" gives 3, "-2.5" gives -2, and unparseable text
 * gives 0.
 */
public static int _cint(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
return (int) Math.round(_cdbl(_ba, _text));
}
public static String _iif(anywheresoftware.b4a.BA _ba,boolean _condition,String _iftrue,String _iffalse) throws Exception{
if (_condition) {
return _iftrue;
}
return _iffalse;
}
public static String _alert(anywheresoftware.b4a.BA _ba,String _title,String _message) throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_message),BA.ObjectToCharSequence(_title),_ba);
return "";
}
public static String _myformatstringn(anywheresoftware.b4a.BA _ba,String _text,int _width) throws Exception{
// a text column: left aligned, cut or padded with spaces to the width
StringBuilder _sb = new StringBuilder(_text == null ? "" : _text);
// A negative width cuts the text to nothing.
if (_sb.length() > _width) {
_sb.setLength(Math.max(_width, 0));
}
while (_sb.length() < _width) {
_sb.append(' ');
}
return _sb.toString();
}
public static String _myformatstringcs(anywheresoftware.b4a.BA _ba,String _text,int _width) throws Exception{
// a number column: right aligned, padded with spaces to the width (never cut)
StringBuilder _sb = new StringBuilder(_text == null ? "" : _text);
// For example, ("12.5", 7) gives "   12.5", and a text already wider than the width comes back
// unchanged.
while (_sb.length() < _width) {
_sb.insert(0, ' ');
}
return _sb.toString();
}
public static String _mynumberformat(anywheresoftware.b4a.BA _ba,double _number,int _minimumintegers,int _maximumfractions) throws Exception{
// plain text of the number: at most _maximumfractions decimals, '.' as the decimal mark, no grouping
String _s = "";
String _sign = "";
int _point = 0;
// NaN and infinities come back as Java's own text for them.
if (Double.isNaN(_number) || Double.isInfinite(_number)) {
return String.valueOf(_number);
}
// Rounds half up to _maximumfractions decimals and drops trailing zeros: 2.345 with 2 gives
// "2.35", 2.5 with 0 gives "3", and 1.10 with 2 gives "1.1". BigDecimal.valueOf starts from the
// double's shortest text, so 2.345 rounds as written.
_s = BigDecimal.valueOf(_number).setScale(Math.max(_maximumfractions, 0), RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
if (_s.startsWith("-")) {
_sign = "-";
_s = _s.substring(1);
}
_point = _s.indexOf('.');
if (_point < 0) {
_point = _s.length();
}
// Left-pads the integer part with zeros to _minimumintegers digits (at least one), so 5.5 with 3
// gives "005.5". The sign was taken off first so the zeros go after the minus.
for (int _i = _point; _i < Math.max(_minimumintegers, 1); _i++) {
_s = "0" + _s;
}
if (_sign.length() > 0 && _s.matches("[0.]*")) {
_sign = "";
}
return _sign + _s;
}
/**
 * Draws the source through a clamped BitmapShader as a rounded rectangle on a new ARGB_8888 bitmap
 * of the same size, so pixels outside the rounded corners stay transparent.
 */
private static Bitmap roundCorners(Bitmap _source, int _radius) {
Bitmap _out = Bitmap.createBitmap(_source.getWidth(), _source.getHeight(), Bitmap.Config.ARGB_8888);
Canvas _canvas = new Canvas(_out);
Paint _paint = new Paint(Paint.ANTI_ALIAS_FLAG);
_paint.setShader(new BitmapShader(_source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
_canvas.drawRoundRect(new RectF(0, 0, _source.getWidth(), _source.getHeight()), _radius, _radius, _paint);
return _out;
}
/**
 * Loads the file into the given wrapper, then swaps its bitmap for the rounded copy.
 */
public static String _bitmap_roundcorners(anywheresoftware.b4a.BA _ba,CanvasWrapper.BitmapWrapper _bmp,String _dir,String _filename,int _radius) throws Exception{
_bmp.Initialize(_dir,_filename);
_bmp.setObject(roundCorners(_bmp.getObject(),_radius));
return "";
}
public static String _image_roundcorners(anywheresoftware.b4a.BA _ba,ImageViewWrapper _img,String _dir,String _filename,int _radius) throws Exception{
CanvasWrapper.BitmapWrapper _bmp = null;
_bmp = new CanvasWrapper.BitmapWrapper();
_bitmap_roundcorners(_ba,_bmp,_dir,_filename,_radius);
_img.setBitmap(_bmp.getObject());
return "";
}
/**
 * Multiplies exactly and rounds half up to 2 decimals, so 0.1 x 3 gives 0.30 and not the double
 * 0.30000000000000004; a NaN or infinite input gives 0.
 */
private static BigDecimal amount(double _price, double _quantity) {
if (Double.isNaN(_price) || Double.isInfinite(_price) || Double.isNaN(_quantity) || Double.isInfinite(_quantity)) {
return BigDecimal.ZERO;
}
return BigDecimal.valueOf(_price).multiply(BigDecimal.valueOf(_quantity)).setScale(2, RoundingMode.HALF_UP);
}
/**
 * Takes VAT back out of a VAT-inclusive amount, rounding half up to 2 decimals: 120.00 at a rate
 * of 20 gives 12000 / 120 = 100.00. A rate of -100 or lower returns the amount unchanged, because
 * 100 + rate would be zero or negative.
 */
private static BigDecimal withoutVat(BigDecimal _withvat, int _vatrate) {
if (_vatrate <= -100) {
return _withvat;
}
return _withvat.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(100 + _vatrate), 2, RoundingMode.HALF_UP);
}
/**
 * Zero prints as "0", and other values lose trailing zeros: 100.00 gives "100" and 12.50 gives
 * "12.5".
 */
private static String amountToString(BigDecimal _value) {
if (_value.signum() == 0) {
return "0";
}
return _value.stripTrailingZeros().toPlainString();
}
// The six values of a sale line. Prices (purchase and sale) include VAT:
// value with VAT = price x quantity (2 decimals), value without VAT = with VAT / (1 + rate/100), VAT = the difference.
public static String _vleraneblerje(anywheresoftware.b4a.BA _ba,double _cmimi,double _sasia) throws Exception{
return amountToString(amount(_cmimi, _sasia));
}
public static String _vleraneblerjepatvsh(anywheresoftware.b4a.BA _ba,double _cmimi,double _sasia,int _tvsh) throws Exception{
return amountToString(withoutVat(amount(_cmimi, _sasia), _tvsh));
}
/**
 * With price 100, quantity 1.5 and rate 20, the value is 150.00, the value without VAT is 125.00,
 * and the VAT is their difference, printed as "25".
 */
public static String _vleraneblerjetvsh(anywheresoftware.b4a.BA _ba,double _cmimi,double _sasia,int _tvsh) throws Exception{
BigDecimal _me = amount(_cmimi, _sasia);
return amountToString(_me.subtract(withoutVat(_me, _tvsh)));
}
public static String _vleranedaljemetvsh(anywheresoftware.b4a.BA _ba,double _cmimi,double _sasia,int _tvsh) throws Exception{
return amountToString(amount(_cmimi, _sasia));
}
public static String _vleranedaljepatvsh(anywheresoftware.b4a.BA _ba,double _cmimi,double _sasia,int _tvsh) throws Exception{
return amountToString(withoutVat(amount(_cmimi, _sasia), _tvsh));
}
public static String _vleratvsh(anywheresoftware.b4a.BA _ba,double _cmimi,double _sasia,int _tvsh) throws Exception{
BigDecimal _me = amount(_cmimi, _sasia);
return amountToString(_me.subtract(withoutVat(_me, _tvsh)));
}
}
