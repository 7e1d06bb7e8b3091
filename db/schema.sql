-- sales (login): SELECT * by position, 0 = id, 1 = user name, 2 = PIN as globvar._texttobinary
CREATE TABLE dyqan_users (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  username VARCHAR(50) NOT NULL,
  password VARCHAR(255) NOT NULL
) DEFAULT CHARSET=utf8mb4;

-- tavolina, orderklient, takimeklient (positions 0-5), arketime (SELECT *: 0 = id, 1 = name), statistikaarketimesh, tableview
CREATE TABLE dyqan_kliente (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  emermbiemer VARCHAR(150) NOT NULL DEFAULT '',
  tipi VARCHAR(30) NOT NULL DEFAULT 'Normal',
  nipt VARCHAR(20) NOT NULL DEFAULT '',
  adresa VARCHAR(200) NOT NULL DEFAULT '',
  tel VARCHAR(50) NOT NULL DEFAULT '',
  clientto VARCHAR(50) NOT NULL DEFAULT ' '
) DEFAULT CHARSET=utf8mb4;

-- arketime (SELECT *: 0 = id, 1 = name)
CREATE TABLE dyqan_furnitore (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  emertimi VARCHAR(150) NOT NULL DEFAULT '',
  nipt VARCHAR(20) NOT NULL DEFAULT '',
  adresa VARCHAR(200) NOT NULL DEFAULT '',
  tel VARCHAR(50) NOT NULL DEFAULT ''
) DEFAULT CHARSET=utf8mb4;

-- salesall, ordermake (SELECT * by position 0-8), tableview; prices are text with a decimal comma
CREATE TABLE dyqan_artikuj (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  barcode VARCHAR(50) NOT NULL DEFAULT '',
  emertimi VARCHAR(150) NOT NULL DEFAULT '',
  cmimhyrje VARCHAR(20) NOT NULL DEFAULT '0',
  cmimdalje VARCHAR(20) NOT NULL DEFAULT '0',
  sasia VARCHAR(20) NOT NULL DEFAULT '0',
  tvsh VARCHAR(10) NOT NULL DEFAULT '20',
  kategoria VARCHAR(100) NOT NULL DEFAULT '',
  njesia VARCHAR(20) NOT NULL DEFAULT 'cope'
) DEFAULT CHARSET=utf8mb4;

-- salesall, ordermake: price per client class (Klasa A..H -> cmim_s1..s8, Klasa K -> cmim_s9); id = dyqan_artikuj.id
CREATE TABLE dyqan_artikuj_cmime (
  id INT NOT NULL PRIMARY KEY,
  cmim_s1 VARCHAR(20) NOT NULL DEFAULT '0',
  cmim_s2 VARCHAR(20) NOT NULL DEFAULT '0',
  cmim_s3 VARCHAR(20) NOT NULL DEFAULT '0',
  cmim_s4 VARCHAR(20) NOT NULL DEFAULT '0',
  cmim_s5 VARCHAR(20) NOT NULL DEFAULT '0',
  cmim_s6 VARCHAR(20) NOT NULL DEFAULT '0',
  cmim_s7 VARCHAR(20) NOT NULL DEFAULT '0',
  cmim_s8 VARCHAR(20) NOT NULL DEFAULT '0',
  cmim_s9 VARCHAR(20) NOT NULL DEFAULT '0'
) DEFAULT CHARSET=utf8mb4;

-- salesall writes one row per sale line
CREATE TABLE dyqan_shitjet_android (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  iddevice BIGINT NOT NULL DEFAULT 0,
  idfatura INT NOT NULL,
  idartikulli VARCHAR(20) NOT NULL DEFAULT '',
  barcode VARCHAR(50) NOT NULL DEFAULT '',
  emertimi VARCHAR(150) NOT NULL DEFAULT '',
  cmimhyrje VARCHAR(20) NOT NULL DEFAULT '0',
  cmimdalje VARCHAR(20) NOT NULL DEFAULT '0',
  uljeperq VARCHAR(20) NOT NULL DEFAULT '0',
  sasia VARCHAR(20) NOT NULL DEFAULT '0',
  tvsh VARCHAR(10) NOT NULL DEFAULT '0',
  kategoria VARCHAR(100) NOT NULL DEFAULT '',
  vlerahyrjepatvsh VARCHAR(30) NOT NULL DEFAULT '0',
  vlerahyrjetvsh VARCHAR(30) NOT NULL DEFAULT '0',
  vlerahyrje VARCHAR(30) NOT NULL DEFAULT '0',
  vleradaljepatvsh VARCHAR(30) NOT NULL DEFAULT '0',
  vleradaljetvsh VARCHAR(30) NOT NULL DEFAULT '0',
  vleradalje VARCHAR(30) NOT NULL DEFAULT '0',
  kase VARCHAR(2) NOT NULL DEFAULT 'JO',
  data VARCHAR(10) NOT NULL DEFAULT '',
  ora VARCHAR(20) NOT NULL DEFAULT '',
  klientid VARCHAR(20) NOT NULL DEFAULT '',
  klientname VARCHAR(150) NOT NULL DEFAULT '',
  njesia VARCHAR(20) NOT NULL DEFAULT '',
  shitesi VARCHAR(50) NOT NULL DEFAULT '',
  status INT NOT NULL DEFAULT 1,
  deleted INT NOT NULL DEFAULT 0,
  KEY (idfatura)
) DEFAULT CHARSET=utf8mb4;

-- tableview reads the sales (same columns as dyqan_shitjet_android); joined to dyqan_artikuj on idartikulli = id
CREATE TABLE dyqan_shitjet (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  iddevice BIGINT NOT NULL DEFAULT 0,
  idfatura INT NOT NULL,
  idartikulli VARCHAR(20) NOT NULL DEFAULT '',
  barcode VARCHAR(50) NOT NULL DEFAULT '',
  emertimi VARCHAR(150) NOT NULL DEFAULT '',
  cmimhyrje VARCHAR(20) NOT NULL DEFAULT '0',
  cmimdalje VARCHAR(20) NOT NULL DEFAULT '0',
  uljeperq VARCHAR(20) NOT NULL DEFAULT '0',
  sasia VARCHAR(20) NOT NULL DEFAULT '0',
  tvsh VARCHAR(10) NOT NULL DEFAULT '0',
  kategoria VARCHAR(100) NOT NULL DEFAULT '',
  vlerahyrjepatvsh VARCHAR(30) NOT NULL DEFAULT '0',
  vlerahyrjetvsh VARCHAR(30) NOT NULL DEFAULT '0',
  vlerahyrje VARCHAR(30) NOT NULL DEFAULT '0',
  vleradaljepatvsh VARCHAR(30) NOT NULL DEFAULT '0',
  vleradaljetvsh VARCHAR(30) NOT NULL DEFAULT '0',
  vleradalje VARCHAR(30) NOT NULL DEFAULT '0',
  kase VARCHAR(2) NOT NULL DEFAULT 'JO',
  data VARCHAR(10) NOT NULL DEFAULT '',
  ora VARCHAR(20) NOT NULL DEFAULT '',
  klientid VARCHAR(20) NOT NULL DEFAULT '',
  klientname VARCHAR(150) NOT NULL DEFAULT '',
  njesia VARCHAR(20) NOT NULL DEFAULT '',
  shitesi VARCHAR(50) NOT NULL DEFAULT '',
  status INT NOT NULL DEFAULT 1,
  deleted INT NOT NULL DEFAULT 0,
  KEY (idfatura)
) DEFAULT CHARSET=utf8mb4;

-- salesall: invoice counter (max(id)+1, then INSERT (id))
CREATE TABLE dyqan_header_android (
  id INT NOT NULL PRIMARY KEY
) DEFAULT CHARSET=utf8mb4;

-- salesall: serial counter shared by all activities (max(id)+1, then INSERT (id))
CREATE TABLE globalserial (
  id INT NOT NULL PRIMARY KEY
) DEFAULT CHARSET=utf8mb4;

-- arketime: voucher counter (max(id)+1, then INSERT (id))
CREATE TABLE dyqan_header (
  id INT NOT NULL PRIMARY KEY
) DEFAULT CHARSET=utf8mb4;

-- arketime: cash box per currency (id = monedha.id); amounts are text, may hold a decimal comma
CREATE TABLE dyqan_arka (
  id VARCHAR(10) NOT NULL PRIMARY KEY,
  emertimi VARCHAR(50) NOT NULL DEFAULT '',
  vlera_f VARCHAR(30) NOT NULL DEFAULT '0',
  vlera VARCHAR(30) NOT NULL DEFAULT '0'
) DEFAULT CHARSET=utf8mb4;

-- arketime writes one row per voucher; statistikaarketimesh reads (llog = '411', data_ora BETWEEN, ORDER BY id_auto)
CREATE TABLE dyqan_celje (
  id_auto INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  mainid VARCHAR(20) NOT NULL DEFAULT '',
  id VARCHAR(10) NOT NULL DEFAULT '',
  emertimi VARCHAR(50) NOT NULL DEFAULT '',
  data_ora VARCHAR(30) NOT NULL DEFAULT '',
  data_regj VARCHAR(30) NOT NULL DEFAULT '',
  llog VARCHAR(20) NOT NULL DEFAULT '',
  llogpersh VARCHAR(100) NOT NULL DEFAULT '',
  kf VARCHAR(20) NOT NULL DEFAULT '',
  kfpersh VARCHAR(150) NOT NULL DEFAULT '',
  vlerabegin VARCHAR(30) NOT NULL DEFAULT '0',
  vlera VARCHAR(30) NOT NULL DEFAULT '0',
  vleraend VARCHAR(30) NOT NULL DEFAULT '0',
  prejardhja VARCHAR(255) NOT NULL DEFAULT '',
  spec1 VARCHAR(10) NOT NULL DEFAULT '0',
  spec2 VARCHAR(20) NOT NULL DEFAULT '',
  spec3 VARCHAR(20) NOT NULL DEFAULT ' ',
  KEY (data_ora)
) DEFAULT CHARSET=utf8mb4;

-- arketime: signature of a voucher (Base64 JPEG)
CREATE TABLE dyqan_signature (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  mainid VARCHAR(20) NOT NULL DEFAULT '',
  signature LONGTEXT
) DEFAULT CHARSET=utf8mb4;

-- takimemake writes (idklienti, emerklienti, data, ora, shenim, perdoruesi)
CREATE TABLE dyqan_takime (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  idklienti VARCHAR(20) NOT NULL DEFAULT '',
  emerklienti VARCHAR(150) NOT NULL DEFAULT '',
  data VARCHAR(20) NOT NULL DEFAULT '',
  ora VARCHAR(20) NOT NULL DEFAULT '',
  shenim TEXT,
  perdoruesi VARCHAR(50) NOT NULL DEFAULT ''
) DEFAULT CHARSET=utf8mb4;

-- arketime: currencies (spinner ORDER BY id, rates read as text)
CREATE TABLE monedha (
  id VARCHAR(10) NOT NULL PRIMARY KEY,
  emertimi VARCHAR(50) NOT NULL DEFAULT '',
  kursi_blerje VARCHAR(20) NOT NULL DEFAULT '1',
  kursi_shitje VARCHAR(20) NOT NULL DEFAULT '1'
) DEFAULT CHARSET=utf8mb4;

-- salesall, ordermake, arketime, pickers: client balance rows (amounts are text "1.234,56", summed after REPLACE)
CREATE TABLE raport_kliente (
  id INT NOT NULL,
  emermbiemer VARCHAR(150) NOT NULL DEFAULT '',
  dataora VARCHAR(30) NOT NULL DEFAULT '',
  debitotale VARCHAR(30) NOT NULL DEFAULT '0',
  arketime VARCHAR(30) NOT NULL DEFAULT '0',
  pagesa VARCHAR(30) NOT NULL DEFAULT '0',
  diferenca VARCHAR(30) NOT NULL DEFAULT '0',
  KEY (id)
) DEFAULT CHARSET=utf8mb4;

-- ordermake: order header (idfatura = max(idfatura)+1)
CREATE TABLE ordersheader (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  idfatura INT NOT NULL,
  data VARCHAR(10) NOT NULL DEFAULT '',
  ora VARCHAR(20) NOT NULL DEFAULT '',
  klientid VARCHAR(20) NOT NULL DEFAULT '',
  klientname VARCHAR(150) NOT NULL DEFAULT '',
  status INT NOT NULL DEFAULT 0,
  deleted INT NOT NULL DEFAULT 0,
  shitesi VARCHAR(50) NOT NULL DEFAULT '-',
  porosimaresi VARCHAR(50) NOT NULL DEFAULT '',
  datakryej VARCHAR(10) NOT NULL DEFAULT '0000-00-00',
  orakryej VARCHAR(8) NOT NULL DEFAULT '00:00:00',
  realizuanga VARCHAR(50) NOT NULL DEFAULT '',
  shenime VARCHAR(255) NOT NULL DEFAULT '-',
  KEY (idfatura)
) DEFAULT CHARSET=utf8mb4;

-- ordermake: order lines
CREATE TABLE orders (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  idfatura INT NOT NULL,
  idartikulli VARCHAR(20) NOT NULL DEFAULT '',
  barcode VARCHAR(50) NOT NULL DEFAULT '',
  emertimi VARCHAR(150) NOT NULL DEFAULT '',
  cmimhyrje VARCHAR(20) NOT NULL DEFAULT '0',
  cmimdalje VARCHAR(20) NOT NULL DEFAULT '0',
  uljeperq VARCHAR(20) NOT NULL DEFAULT '0',
  sasia VARCHAR(20) NOT NULL DEFAULT '0',
  njesia VARCHAR(20) NOT NULL DEFAULT '',
  tvsh VARCHAR(10) NOT NULL DEFAULT '0',
  kategoria VARCHAR(100) NOT NULL DEFAULT '',
  vleradalje DECIMAL(15,2) NOT NULL DEFAULT 0,
  KEY (idfatura)
) DEFAULT CHARSET=utf8mb4;
