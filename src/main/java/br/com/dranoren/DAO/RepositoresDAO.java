/*
 * Contract for repositor lookup, insert, update and existence check, implemented by RepositoresCTR
 * through delegation.
 */
package br.com.dranoren.DAO;

import br.com.dranoren.Modelo.Repositores;

public interface RepositoresDAO {
    
    public Repositores consultaRepositor(Repositores repositor);
    public Repositores gravaRepositor(Repositores repositor);
    public Repositores atualizaRepositor(Repositores repositor);
    public Repositores exiteRepositor(Repositores repositor);
    
}
