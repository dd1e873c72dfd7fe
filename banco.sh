#!/usr/bin/env bash
# Instala o PostgreSQL do Debian quando falta, inicia-o e cria o banco pedidos com o esquema.
set -euo pipefail
cd "$(dirname "$0")"
if ! dpkg -s postgresql >/dev/null 2>&1; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y postgresql
fi
service postgresql start
su postgres -c "psql -q -c \"alter user postgres password 'postgres'\""
su postgres -c "psql -tAc \"select 1 from pg_database where datname = 'pedidos'\"" | grep -q 1 || su postgres -c "createdb pedidos"
su postgres -c "psql -q -v ON_ERROR_STOP=1 -d pedidos" < src/main/resources/schema.sql
