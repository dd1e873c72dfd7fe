/*
 * Contract for loading the system parameters, implemented by ParametrosCTR.
 */
package br.com.dranoren.DAO;

import br.com.dranoren.Modelo.Parametros;

public interface ParametrosDAO {
    
    public Parametros verificaParamentros(Parametros parametros);
    
}
