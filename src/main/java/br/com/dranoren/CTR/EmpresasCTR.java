/*
 * Exposes the company operations of EmpresasDAO by forwarding each call, with its argument
 * unchanged, to one EmpresasDAOImp and returning that result as is. Any validation, error-list
 * entries or id -1 markers therefore come from EmpresasDAOImp, not from this class.
 */
package br.com.dranoren.CTR;

import br.com.dranoren.DAO.EmpresasDAO;
import br.com.dranoren.DAO.EmpresasDAOImp;
import br.com.dranoren.Modelo.Empresas;

public class EmpresasCTR implements EmpresasDAO {
    
      /**
       * Created with the controller and shared by all seven forwarding methods. Each
       * EmpresasDAOImp method opens its own connection, so no database state carries over between
       * calls.
       */
      EmpresasDAOImp dao = new EmpresasDAOImp();

    
    @Override
    public Empresas consultaEmpresa(Empresas empresas) {
            return dao.consultaEmpresa(empresas);
    }

    @Override
    public int consultaPlanoVendedoresEmpresa(Empresas empresas) {
        return dao.consultaPlanoVendedoresEmpresa(empresas);
    }

    @Override
    public Empresas gravaEmpresa(Empresas empresas) {
            return dao.gravaEmpresa(empresas);
    }

    @Override
    public Empresas exiteEmpresa(Empresas empresas) {
            return dao.exiteEmpresa(empresas);
    }

    @Override
    public int consultaPlanoRepositoresEmpresa(Empresas empresas) {
        return dao.consultaPlanoRepositoresEmpresa(empresas);
    }

    @Override
    public boolean consultaPastaTrabalhoEmpresa(Empresas empresas) {
        return dao.consultaPastaTrabalhoEmpresa(empresas);
    }

    @Override
    public void atualizaEmpresa(Empresas empresas) {
        dao.atualizaEmpresa(empresas);
    }
    
}
