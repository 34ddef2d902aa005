// Stand-in for the loader's game sides.
package net.minecraftforge.fml.relauncher;

public enum Side
{
    CLIENT
}
