/*
 * Contract for looking up and inserting protocol records, implemented by ProtocoloProcessosCTR
 * through delegation.
 */
package br.com.dranoren.DAO;

import br.com.dranoren.Modelo.ProtocoloProcessos;

public interface ProtocoloProcessosDAO {
    
    public ProtocoloProcessos consultaProtocoloProcessos(ProtocoloProcessos protocoloProcessos);
    public ProtocoloProcessos gravaProtocoloProcessos(ProtocoloProcessos protocoloProcessos);
    
}
