#!/bin/bash
# Prepares this machine for the build and the tests: aapt and the Android framework
# resources, a running MariaDB, the database `shoptraders` (schema + seed) and the
# small `dsgest` database that mysql.mysqlhandler's own main reads.
set -eu

cd "$(dirname "$0")/.."

# 1. Debian packages for the resource step of the build
if ! command -v aapt >/dev/null 2>&1 || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y aapt android-framework-res
fi

# 2. MariaDB
if ! mariadb -uroot -e 'select 1' >/dev/null 2>&1; then
  install -d -o mysql -g mysql /run/mysqld 2>/dev/null || mkdir -p /run/mysqld
  start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd
  for _ in $(seq 1 30); do
    if mariadb -uroot -e 'select 1' >/dev/null 2>&1; then
      break
    fi
    sleep 1
  done
  mariadb -uroot -e 'select 1' >/dev/null
fi

# 3. Database shoptraders and its user
mariadb -uroot <<'SQL'
DROP DATABASE IF EXISTS shoptraders;
CREATE DATABASE shoptraders CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci;
DROP USER IF EXISTS 'shoptraders'@'localhost';
DROP USER IF EXISTS 'shoptraders'@'127.0.0.1';
DROP USER IF EXISTS 'shoptraders'@'%';
CREATE USER 'shoptraders'@'localhost' IDENTIFIED BY 'shoptraders';
CREATE USER 'shoptraders'@'127.0.0.1' IDENTIFIED BY 'shoptraders';
CREATE USER 'shoptraders'@'%' IDENTIFIED BY 'shoptraders';
GRANT ALL PRIVILEGES ON shoptraders.* TO 'shoptraders'@'localhost';
GRANT ALL PRIVILEGES ON shoptraders.* TO 'shoptraders'@'127.0.0.1';
GRANT ALL PRIVILEGES ON shoptraders.* TO 'shoptraders'@'%';
FLUSH PRIVILEGES;
SQL
mariadb -uroot shoptraders < db/schema.sql
mariadb -uroot shoptraders < db/seed.sql

# 4. Database dsgest for mysql.mysqlhandler.main (user and password as in its code)
mariadb -uroot <<'SQL'
DROP DATABASE IF EXISTS dsgest;
CREATE DATABASE dsgest CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci;
DROP USER IF EXISTS 'dsgestuser1'@'localhost';
DROP USER IF EXISTS 'dsgestuser1'@'127.0.0.1';
DROP USER IF EXISTS 'dsgestuser1'@'%';
CREATE USER 'dsgestuser1'@'localhost' IDENTIFIED BY '<password>';
CREATE USER 'dsgestuser1'@'127.0.0.1' IDENTIFIED BY '<password>';
CREATE USER 'dsgestuser1'@'%' IDENTIFIED BY '<password>';
GRANT SELECT ON dsgest.* TO 'dsgestuser1'@'localhost';
GRANT SELECT ON dsgest.* TO 'dsgestuser1'@'127.0.0.1';
GRANT SELECT ON dsgest.* TO 'dsgestuser1'@'%';
FLUSH PRIVILEGES;
USE dsgest;
CREATE TABLE iso_codici_nazionali (
  codice VARCHAR(2) NOT NULL PRIMARY KEY,
  nazione VARCHAR(50) NOT NULL
) DEFAULT CHARSET=utf8mb4;
INSERT INTO iso_codici_nazionali (codice, nazione) VALUES
  ('AL', 'Albania'),
  ('DE', 'Germania'),
  ('FR', 'Francia'),
  ('GR', 'Grecia'),
  ('IT', 'Italia'),
  ('XK', 'Kosovo');
SQL

echo "db/setup.sh: databases shoptraders and dsgest are ready"
