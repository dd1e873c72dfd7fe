/*
 * An empty model class with only a no-argument constructor.
 */
package br.com.dranoren.Modelo;

public class Vendedor {

    public Vendedor() {
    }

}
