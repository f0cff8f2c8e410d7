package src;

import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The class for the skills table: the name and the weights of the three durations
 */
public class MyTable extends JPanel{

	public DefaultTableModel model;	// Rows of the table, kept by Parameters
	public JTable table;			// Table showing the model

	/**
	 * Constructor
	 */
	public MyTable(){
		model = new DefaultTableModel(new Object[] {"Skill", "< 0.5 years", "0.5-2 years", "> 2 years"}, 0);
		table = new JTable(model);
		this.setLayout(new GridLayout(1, 1));
		this.add(new JScrollPane(table));	// Scroll pane shows the header
	}
}
