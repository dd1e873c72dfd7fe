/*
 * Feeds a hand-written REPOSITOR XML document to RepositorRN.getRepositor and prints whatever
 * object it returns to standard output.
 */
package br.com.dranoren.Utilitarios;

import br.com.dranoren.RN.RepositorRN;

public class Teste2 {

    public static void main(String[] args) {
        RepositorRN rN = new RepositorRN();
        
        // The nested empresas element carries only cnpj, unpunctuated; the other children are the
        // repositor's own fields, and the header declares ISO-8859-1.
        String arquivo = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\" standalone=\"yes\"?>\n" +
            "<REPOSITOR>\n" +
            "    <empresas>\n" +
            "        <cnpj>11222333000181</cnpj>\n" +
            "    </empresas>\n" +
            "    <nome>MARIA EXEMPLO SOUZA</nome>\n" +
            "    <telefone>(011)90000-0000</telefone>\n" +
            "    <documento>12345678909</documento>\n" +
            "    <controlar_rota>S</controlar_rota>\n" +
            "    <codigo_pasta>002</codigo_pasta>\n" +
            "</REPOSITOR>";
        
        System.out.println(rN.getRepositor(arquivo));
        
    }
    
}
