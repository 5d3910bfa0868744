/*
 * Declares an empty public class in the vendas package, with no members.
 */
package br.com.brarovik.vendas;

public class Estoque_bean {

}
