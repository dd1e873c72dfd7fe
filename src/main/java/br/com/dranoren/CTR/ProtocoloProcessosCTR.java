/*
 * Forwards protocol lookups and inserts to one shared ProtocoloProcessosDAOImp, and updates to
 * that class's static method. Each call returns the record it was passed, as filled in by the DAO.
 */
package br.com.dranoren.CTR;

import br.com.dranoren.DAO.ProtocoloProcessosDAO;
import br.com.dranoren.DAO.ProtocoloProcessosDAOImp;
import br.com.dranoren.Modelo.ProtocoloProcessos;

public class ProtocoloProcessosCTR implements ProtocoloProcessosDAO {

    ProtocoloProcessosDAOImp dao = new ProtocoloProcessosDAOImp();

    @Override
    public ProtocoloProcessos consultaProtocoloProcessos(ProtocoloProcessos protocoloProcessos) {
        return dao.consultaProtocoloProcessos(protocoloProcessos);
    }

    @Override
    public ProtocoloProcessos gravaProtocoloProcessos(ProtocoloProcessos protocoloProcessos) {
        return dao.gravaProtocoloProcessos(protocoloProcessos);
    }

    /**
     * Static and outside the ProtocoloProcessosDAO interface, so it is called on the class itself.
     * The record comes back with processando reset to "N".
     */
    public static ProtocoloProcessos atualizaProtocoloProcessos(ProtocoloProcessos protocoloProcessos) {
        return ProtocoloProcessosDAOImp.atualizaProtocoloProcessos(protocoloProcessos);
    }

}
