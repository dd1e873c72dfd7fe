-- Esquema do banco pedidos: as tabelas e colunas que os DAOs leem e gravam.

create table if not exists empresas (
    id serial primary key,
    nome_razao varchar(100),
    cnpj varchar(14),
    pasta_vendedores varchar(30),
    emp_login varchar(50),
    emp_senha varchar(50),
    qtd_vendedores_liberado integer,
    qtd_venderes_ativos integer,
    status integer,
    visualiza_obs_cliente integer,
    visualiza_grupo_produto integer,
    visualiza_marca_produto integer,
    visualiza_tipo_produto integer,
    visualiza_totais_pedidos integer,
    opsaida_cliente_vendedor integer,
    adicional_vendas numeric,
    utilizar_rastreamento varchar(1),
    qtd_repositores_liberado integer,
    qtd_repositores_ativos integer
);

create table if not exists vendedor_empresa (
    id serial primary key,
    codigo_empresa integer references empresas (id),
    status integer
);

create table if not exists repositor (
    id serial primary key,
    nome varchar(100),
    telefone varchar(20),
    controlar_rota varchar(1),
    codigo_empresa integer references empresas (id),
    status integer,
    codigo_pasta varchar(3),
    documento varchar(20)
);

create table if not exists protocolo_processos (
    id serial primary key,
    chave_protocolo varchar(50),
    xml_envio bytea,
    processando varchar(1),
    arquivo_retorno text,
    codigo integer,
    mensagem text,
    data_envio date default current_date,
    hora_envio time default localtime
);

create table if not exists parametros_sistema (
    versao_retaguarda varchar(50),
    trava_versao varchar(1),
    espaco_tempo_envio_pedido varchar(20)
);
