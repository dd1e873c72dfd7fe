/*
 * Exposes the RepositoresDAO operations by passing each call straight to one RepositoresDAOImp and
 * returning its result unchanged.
 */
package br.com.dranoren.CTR;

import br.com.dranoren.DAO.RepositoresDAO;
import br.com.dranoren.DAO.RepositoresDAOImp;
import br.com.dranoren.Modelo.Repositores;

public class RepositoresCTR implements RepositoresDAO{
    
    /**
     * One instance per controller, shared by the four forwarding methods.
     */
    RepositoresDAOImp dao = new RepositoresDAOImp();

    @Override
    public Repositores consultaRepositor(Repositores repositor) {
        return dao.consultaRepositor(repositor);
    }

    @Override
    public Repositores gravaRepositor(Repositores repositor) {
        return dao.gravaRepositor(repositor);
    }

    @Override
    public Repositores atualizaRepositor(Repositores repositor) {
        return dao.atualizaRepositor(repositor);
    }

    @Override
    public Repositores exiteRepositor(Repositores repositor) {
        return dao.exiteRepositor(repositor);
    }
    
}
