package alnera.ru.ctv.Fragments.Interfaces;

/**
 * Told when the programme guide panel closes.
 */
public interface FragmentEpgInterface {
    void closeEpg();
}
