/*
 * Loads the system parameters for a caller by building a fresh ParametrosDAOImp on each call and
 * returning the object it fills in.
 */
package br.com.dranoren.CTR;

import br.com.dranoren.DAO.ParametrosDAO;
import br.com.dranoren.DAO.ParametrosDAOImp;
import br.com.dranoren.Modelo.Parametros;

public class ParametrosCTR implements ParametrosDAO {

    @Override
    public Parametros verificaParamentros(Parametros parametros) {
        ParametrosDAOImp dao = new ParametrosDAOImp();
        return dao.verificaParamentros(parametros);
    }
    
}
