// Stand-in for Cosmetic Armor Reworked's ModObjects (not the real class): holds the cosmetic inventory manager.
package lain.mods.cos.impl;

public class ModObjects {
    public static final InventoryManager invMan = new InventoryManager();
}
