-- Database, user and tables of the sales list. Load as root: mariadb < src/main/sql/schema.sql
CREATE DATABASE IF NOT EXISTS brarovik CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'brarovik'@'localhost' IDENTIFIED BY 'brarovik';
GRANT ALL PRIVILEGES ON brarovik.* TO 'brarovik'@'localhost';

USE brarovik;

CREATE TABLE IF NOT EXISTS vendas (
    id INT AUTO_INCREMENT PRIMARY KEY,
    numero VARCHAR(20) NOT NULL,
    total DECIMAL(10,2) NOT NULL,
    data VARCHAR(10) NOT NULL,
    cliente VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS produtos (
    codigo_pro INT AUTO_INCREMENT PRIMARY KEY,
    descricao VARCHAR(100) NOT NULL
);

CREATE TABLE IF NOT EXISTS itens_venda (
    codigo_itens INT AUTO_INCREMENT PRIMARY KEY,
    id INT NOT NULL,
    cod_cabecalho INT NOT NULL,
    quantidade INT NOT NULL,
    valor DECIMAL(10,2) NOT NULL,
    valor_total DECIMAL(10,2) NOT NULL,
    FOREIGN KEY (id) REFERENCES produtos (codigo_pro),
    FOREIGN KEY (cod_cabecalho) REFERENCES vendas (id) ON DELETE CASCADE
);
