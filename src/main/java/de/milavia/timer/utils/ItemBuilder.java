/*
 * Builds the fixed menu items for the timer setup screens and keeps them in static fields.
 * createItems must run before any field is read, because each field stays null until then. Every
 * item follows the same steps: create the stack, take its meta, set a display name and optional
 * lore, then write the meta back.
 */
package de.milavia.timer.utils;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

    /**
     * Each field holds one shared stack that is replaced whenever createItems runs again.
     */
    public static ItemStack reset, pause, resume, settings, backMain, backSettings, colorChanger, colorGreen, colorOrange, colorPink, toggleTimer;

    public static void createItems() {
        reset = new ItemStack(Material.REDSTONE_BLOCK);
        // getItemMeta hands back a copy, so the name and lore only reach the stack once
        // setItemMeta writes it back.
        ItemMeta im1 = reset.getItemMeta();
        im1.setDisplayName("§6Timer zurücksetzen");
        ArrayList<String> lore1 = new ArrayList<>();
        // The single space gives a blank first lore line that separates the description from the
        // item name.
        lore1.add(" ");
        lore1.add("§7Setze den Timer zurück");
        lore1.add("§cAchtung: Kann nicht rückgängig gemacht werden.");
        im1.setLore(lore1);
        reset.setItemMeta(im1);

        pause = new ItemStack(Material.GOLD_INGOT);
        ItemMeta im2 = pause.getItemMeta();
        im2.setDisplayName("§6Timer pausieren");
        ArrayList<String> lore2 = new ArrayList<>();
        lore2.add(" ");
        lore2.add("§7Pausiere den Timer");
        im2.setLore(lore2);
        pause.setItemMeta(im2);

        resume = new ItemStack(Material.EMERALD);
        ItemMeta im3 = resume.getItemMeta();
        im3.setDisplayName("§6Timer fortsetzen");
        ArrayList<String> lore3 = new ArrayList<>();
        lore3.add(" ");
        lore3.add("§7Setze den Timer fort");
        im3.setLore(lore3);
        resume.setItemMeta(im3);

        settings = new ItemStack(Material.CAMPFIRE);
        ItemMeta im4 = settings.getItemMeta();
        im4.setDisplayName("§6Erweiterte Einstellungen");
        ArrayList<String> lore4 = new ArrayList<>();
        lore4.add(" ");
        lore4.add("§8-> §7Farbe");
        lore4.add("§8-> §7Toggle Timer");
        im4.setLore(lore4);
        settings.setItemMeta(im4);

        // backMain and backSettings use the same material and name, so their stacks look identical
        // and cannot be told apart by appearance.
        backMain = new ItemStack(Material.BARRIER);
        ItemMeta backmeta = backMain.getItemMeta();
        backmeta.setDisplayName("§cZurück");
        backMain.setItemMeta(backmeta);

        backSettings = new ItemStack(Material.BARRIER);
        ItemMeta backmeta1 = backSettings.getItemMeta();
        backmeta1.setDisplayName("§cZurück");
        backSettings.setItemMeta(backmeta1);

        // colorChanger and toggleTimer are both paper and differ only in name and lore.
        colorChanger = new ItemStack(Material.PAPER);
        ItemMeta im5 = colorChanger.getItemMeta();
        im5.setDisplayName("§6Farbe wechseln");
        ArrayList<String> lore5 = new ArrayList<>();
        lore5.add(" ");
        lore5.add("§eVerfügbare Farben:");
        // The colour codes in this lore, §6, §2 and §d, are the same codes that SetColor uses for
        // orange, green and pink.
        lore5.add("§8-> §6Orange");
        lore5.add("§8-> §2Grün");
        lore5.add("§8-> §dPink");
        im5.setLore(lore5);
        colorChanger.setItemMeta(im5);

        // Each dye item's name carries the same colour code that SetColor applies when that colour
        // is chosen.
        colorOrange = new ItemStack(Material.ORANGE_DYE);
        ItemMeta om = colorOrange.getItemMeta();
        om.setDisplayName("§6Orange");
        colorOrange.setItemMeta(om);

        colorGreen = new ItemStack(Material.GREEN_DYE);
        ItemMeta cg = colorGreen.getItemMeta();
        cg.setDisplayName("§2Grün");
        colorGreen.setItemMeta(cg);

        colorPink = new ItemStack(Material.PINK_DYE);
        ItemMeta pm = colorPink.getItemMeta();
        pm.setDisplayName("§dPink");
        colorPink.setItemMeta(pm);

        toggleTimer = new ItemStack(Material.PAPER);
        ItemMeta im6 = toggleTimer.getItemMeta();
        im6.setDisplayName("§6Toggle Timer");
        ArrayList<String> lore6 = new ArrayList<>();
        lore6.add(" ");
        lore6.add("§7Schalte den Timer ein / aus.");
        im6.setLore(lore6);
        toggleTimer.setItemMeta(im6);
    }

}
