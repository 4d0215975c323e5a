#!/bin/bash
# Installs and starts MariaDB, then makes the CodeExample database that utility/DbConnection.java reaches.
set -e
cd "$(dirname "$0")"
if ! command -v mariadbd >/dev/null; then
	apt-get update
	DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
service mariadb start || (mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld && (mariadbd-safe >/dev/null 2>&1 &) && sleep 5)
mariadb <<SQL
DROP DATABASE IF EXISTS CodeExample;
CREATE DATABASE CodeExample;
CREATE USER IF NOT EXISTS 'admin'@'localhost' IDENTIFIED BY 'DB_PASSWORD';
GRANT ALL PRIVILEGES ON CodeExample.* TO 'admin'@'localhost';
SQL
mariadb CodeExample < schema.sql
mariadb CodeExample < sample-data.sql
