package src;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The class for graph results for Graph Results tab
 */
public class GraphResults extends JPanel{
	
	private JPanel panel;			// Panel with graph
	private GraphCanvas graphCanvas; // Canvas
	
	/** 
	 * Constructor 
	 */
	public GraphResults(){
		panel = new JPanel();
		panel.setLayout(new BorderLayout());
		graphCanvas = new GraphCanvas();
		panel.add(graphCanvas, BorderLayout.CENTER);
		this.setLayout(new BorderLayout());
		this.add(new GroupBox("Graph result", panel, false), BorderLayout.CENTER);
	}
	
	/**
	 * Sets data for graph results from Calculations class instance
	 * @param skaiciavimai - instance of Calculations
	 */
	public void setData(Calculations skaiciavimai){
		if(graphCanvas != null){
			// The old canvas is removed before the new one is added, so only one sits in the
			// center slot.
			panel.remove(graphCanvas);		// Removing previous
		}
		// The canvas keeps references to the calculation's arrays.
		graphCanvas = new GraphCanvas(skaiciavimai.getEmployNum(), skaiciavimai.getBest(), skaiciavimai.getAllChoosedNum(), 
				               skaiciavimai.getChoosedEmployees(), skaiciavimai.getGoodness(), skaiciavimai.getImpression(),
				               skaiciavimai.getAllCritical());
		panel.add(graphCanvas, BorderLayout.CENTER);
	}
}
