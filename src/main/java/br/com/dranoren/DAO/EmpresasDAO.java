/*
 * Contract for company reads and writes. EmpresasCTR fulfils it by delegating each method to
 * EmpresasDAOImp, which has the same signatures but does not implement this interface.
 */
package br.com.dranoren.DAO;

import br.com.dranoren.Modelo.Empresas;

public interface EmpresasDAO {
    
    public Empresas consultaEmpresa(Empresas empresas);
    public int consultaPlanoVendedoresEmpresa(Empresas empresas);
    public Empresas gravaEmpresa(Empresas empresas);
    public Empresas exiteEmpresa(Empresas empresas);
    public int consultaPlanoRepositoresEmpresa(Empresas empresas);
    public boolean consultaPastaTrabalhoEmpresa(Empresas empresas);
    public void atualizaEmpresa(Empresas empresas);
    
}
