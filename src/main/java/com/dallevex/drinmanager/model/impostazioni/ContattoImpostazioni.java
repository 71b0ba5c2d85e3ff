/*
 * A named phone contact kept in the settings, held as two strings that may never be null or blank.
 * Setters notify java.util.Observable observers only when the new text differs from the stored
 * one, and changing the name leaves equals and hashCode unaffected.
 */
package com.dallevex.drinmanager.model.impostazioni;

import java.util.Objects;
import java.util.Observable;

public class ContattoImpostazioni extends Observable {

    private String nome   = "";
    private String numero = "";
    
    /**
     * Both values are checked after trim but stored untrimmed, so " 3" keeps its leading space.
     * Nothing is notified here, because no observer can be attached before construction ends.
     */
    public ContattoImpostazioni(String nuovoNome, String nuovoNumero){
        if (nuovoNome == null || nuovoNome.trim().isEmpty()){
            throw new IllegalArgumentException("Nome nullo o vuoto");
        }
        if (nuovoNumero == null || nuovoNumero.trim().isEmpty()){
            throw new IllegalArgumentException("Numero nullo o vuoto");
        }
        
        this.nome   = nuovoNome;
        this.numero = nuovoNumero;
    }

    public String getNome(){
        return nome;
    }  

    public String getNumero() {
        return numero;
    }

    public void setNome(String nuovoNome) {
        if (nuovoNome == null || nuovoNome.trim().isEmpty()){
            throw new IllegalArgumentException("Nome nullo o vuoto");
        }
        // Setting the same name twice notifies only once. String.equals is case-sensitive, so a
        // change of letter case counts as a change.
        if (!nuovoNome.equals(nome)){
            nome = nuovoNome;
            notifica();
        }
    }

    public void setNumero(String nuovoNumero) {
        if (nuovoNumero == null || nuovoNumero.trim().isEmpty()){
            throw new IllegalArgumentException("Numero nullo o vuoto");
        }
        if (!nuovoNumero.equals(numero)){
            numero = nuovoNumero;
            notifica();
        }
    }
    
    @Override
    public String toString(){
        return "Nome: " + nome + "/ Numero: " + numero;
    }
    
    /**
     * setChanged must come first, because notifyObservers sends nothing unless the changed flag is
     * set. Observers receive a null argument.
     */
    private void notifica(){
        setChanged();
        notifyObservers();
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 97 * hash + Objects.hashCode(this.numero);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ContattoImpostazioni other = (ContattoImpostazioni) obj;
        // Equality uses the number alone, as hashCode does.
        return Objects.equals(this.numero, other.numero);
    }
    
    
}
