/*
 * A Bukkit plugin that swaps newly written signs for text templates held in its config. onEnable
 * registers this object as a listener and saves the default config, so onSignChange receives sign
 * edits and can read keys such as Sign1-id. For each edit, the first line is checked against up to
 * five configured ids, in order from Sign1 to Sign5. Only the first id that matches is acted on.
 * If the player has that id's permission, all four lines are replaced with the configured text and
 * the player gets a confirmation.
 */
package obmelio.QuickSigns;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Being both the plugin and the listener lets the plugin pass itself to registerEvents as both
 * arguments.
 */
public class Main extends JavaPlugin implements Listener{
	
	public static Main plugin;
	public final Logger logger = Logger.getLogger("Minecraft");
	
	public void onEnable(){
		// Without this registration, the @EventHandler method below would never be called.
		getServer().getPluginManager().registerEvents(this, this);
        PluginDescriptionFile pdfile = this.getDescription();
        this.logger.info("[" + pdfile.getName() + "] v" + pdfile.getVersion() + " by Nordholm has been enabled!");
        // copyDefaults adds any default keys missing from the live config, and saveConfig writes
        // the result to disk, so the SignN keys read later exist.
        getConfig().options().copyDefaults(true);
        saveConfig();
}
	@EventHandler
	public void onSignChange(SignChangeEvent event) {
		
		// The block state is taken from the edited block. The text itself is changed through the
		// event further down.
		final Sign sign = (Sign) event.getBlock().getState();
	    Player p = event.getPlayer();
	 
	    {
	         // contains, not equals, is used, so a first line of "buy [shop] now" matches when
	         // Sign1-id is "shop". Because each later id sits in the else branch, Sign2 is only
	         // checked when this bracketed id is absent.
	         if (event.getLine(0).contains("[" + getConfig().getString("Sign1-id") + "]")) {

	            sign.update();
	 
	            // The permission node is built from the id, e.g. QuickSigns.create.shop. A player
	            // who lacks it keeps the typed text and gets no message, and the remaining ids are
	            // not tried.
	            if (event.getPlayer().hasPermission("QuickSigns.create." + getConfig().getString("Sign1-id"))) {
	 
	                sign.update();
	 
	                // The lines are set on the event rather than on the block state, so the text
	                // that ends up on the sign is the configured Sign1-line1 to Sign1-line4.
	                event.setLine(0, getConfig().getString("Sign1-line1"));
	                event.setLine(1, getConfig().getString("Sign1-line2"));
	                event.setLine(2, getConfig().getString("Sign1-line3"));
	                event.setLine(3, getConfig().getString("Sign1-line4"));
	                
	                // The message shows the configured display name in Sign1-name, not the id.
	                p.sendMessage(ChatColor.BLUE + "[QuickSigns] " + ChatColor.WHITE + "'" + getConfig().getString("Sign1-name") + "' sign successfully created.");

	                sign.update();
	 
	            } 
	        } 
	         else {
	        	
	             // This is the same template flow as above, using the Sign2 keys.
	             if (event.getLine(0).contains("[" + getConfig().getString("Sign2-id") + "]")) {
	     	 
	     	            sign.update();
	     	 
	     	            if (event.getPlayer().hasPermission("QuickSigns.create." + getConfig().getString("Sign2-id"))) {
	     	 
	     	                sign.update();
	     	 
	     	                event.setLine(0, getConfig().getString("Sign2-line1"));
	     	                event.setLine(1, getConfig().getString("Sign2-line2"));
	     	                event.setLine(2, getConfig().getString("Sign2-line3"));
	     	                event.setLine(3, getConfig().getString("Sign2-line4"));
	     	                
	     	                p.sendMessage(ChatColor.BLUE + "[QuickSigns] " + ChatColor.WHITE + "'" + getConfig().getString("Sign2-name") + "' sign successfully created.");
	     	                
	     	                sign.update();
	     	 
	     	            } 
	     	        } 
	             else {
	            	 
		             // This is the same template flow, using the Sign3 keys.
		             if (event.getLine(0).contains("[" + getConfig().getString("Sign3-id") + "]")) {
		     	 
		     	            sign.update();
		     	 
		     	            if (event.getPlayer().hasPermission("QuickSigns.create." + getConfig().getString("Sign3-id"))) {
		     	 
		     	                sign.update();
		     	 
		     	                event.setLine(0, getConfig().getString("Sign3-line1"));
		     	                event.setLine(1, getConfig().getString("Sign3-line2"));
		     	                event.setLine(2, getConfig().getString("Sign3-line3"));
		     	                event.setLine(3, getConfig().getString("Sign3-line4"));
		     	                
		     	                p.sendMessage(ChatColor.BLUE + "[QuickSigns] " + ChatColor.WHITE + "'" + getConfig().getString("Sign3-name") + "' sign successfully created.");
		     	                
		     	                sign.update();
		     	 
		     	            } 
		     	        } 
		             else { 

		    	             // This is the same template flow, using the Sign4 keys.
		    	             if (event.getLine(0).contains("[" + getConfig().getString("Sign4-id") + "]")) {
		    	     	 
		    	     	            sign.update();
		    	     	 
		    	     	            if (event.getPlayer().hasPermission("QuickSigns.create." + getConfig().getString("Sign4-id"))) {
		    	     	 
		    	     	                sign.update();
		    	     	 
		    	     	                event.setLine(0, getConfig().getString("Sign4-line1"));
		    	     	                event.setLine(1, getConfig().getString("Sign4-line2"));
		    	     	                event.setLine(2, getConfig().getString("Sign4-line3"));
		    	     	                event.setLine(3, getConfig().getString("Sign4-line4"));
		    	     	                
		    	     	                p.sendMessage(ChatColor.BLUE + "[QuickSigns] " + ChatColor.WHITE + "'" + getConfig().getString("Sign4-name") + "' sign successfully created.");
		    	     	                
		    	     	                sign.update();
		    	     	 
		    	     	            } 
		    	     	        } 
		    	             
		    	             else { 
		    	            	 
		    		             // This is the last id checked. If none of the five bracketed ids
		    		             // appears on the first line, the event is left as the player
		    		             // typed it.
		    		             if (event.getLine(0).contains("[" + getConfig().getString("Sign5-id") + "]")) {
		    		     	 
		    		     	  sign.update();
		    		     	 
		    		     	            if (event.getPlayer().hasPermission("QuickSigns.create." + getConfig().getString("Sign5-id"))) {
		    		     	 
		    		     	                sign.update();
		    		     	 
		    		     	                event.setLine(0, getConfig().getString("Sign5-line1"));
		    		     	                event.setLine(1, getConfig().getString("Sign5-line2"));
		    		     	                event.setLine(2, getConfig().getString("Sign5-line3"));
		    		     	                event.setLine(3, getConfig().getString("Sign5-line4"));
		    		     	               
		    		     	                p.sendMessage(ChatColor.BLUE + "[QuickSigns] " + ChatColor.WHITE + "'" + getConfig().getString("Sign5-name") + "' sign successfully created.");
		    		     	                
		    		     	                sign.update();
		    		     	            } 
		    		     	        } 
		    	             }
		             }
	             }
	        }
     

    }

	
	}
	/**
	 * This logs the name and version from the plugin description at shutdown, mirroring the
	 * message logged in onEnable.
	 */
	public void onDisable() {
		PluginDescriptionFile pdfile = this.getDescription();
	    this.logger.info("[" + pdfile.getName() + "] v" + pdfile.getVersion() + " by Nordholm has been disabled!");
	}
	
	
}
