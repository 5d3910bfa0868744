/*
 * Declares another empty public class in this package, likewise without any members.
 */
package br.com.brarovik.vendas;

public class Estoque_dao {

}
